/*
 * Tests appointment-text splicing through MySplicing, a subclass that names its own report's
 * columns. Each row built by the helper puts the real post only in the name column that matches
 * its position type and fills the other two with markers. A marker in the output would therefore
 * show that the service read the wrong column for a type. One test covers grouping, the other
 * covers dropped rows and blank posts.
 */
package kd.sdk.sihc.soebs.business.service.cadrefile;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import kd.bos.algo.Row;

class AppRemSplicingServiceTest {

    /** A customer's splicing service, naming the columns of its own report. */
    static class MySplicing extends AbstractStdCadreFileReportAppRemSplicingService
            implements ICadreFileReportAppRemSplicingService {
        protected String getPositionType() { return "postype"; }
        protected String getCompanyName() { return "company.name"; }
        protected String getCompanyId() { return "company.id"; }
        protected String getAdminOrgName() { return "org.name"; }
        protected String getAdminOrgId() { return "org.id"; }
        protected String getPositionName() { return "position.name"; }
        protected String getStdPositionName() { return "stdposition.name"; }
        protected String getJobName() { return "job.name"; }
    }

    /**
     * The type is kept as an Object so that tests can pass null or an unknown code as well as "0",
     * "1" and "2".
     */
    private static Row row(Object type, Object companyId, String company, Object orgId, String org, String post) {
        Map<String, Object> m = new HashMap<>();
        m.put("postype", type);
        m.put("company.id", companyId);
        m.put("company.name", company);
        m.put("org.id", orgId);
        m.put("org.name", org);
        // each position type reads its post from its own column
        m.put("stdposition.name", "0".equals(type) ? post : "std?");
        m.put("position.name", "1".equals(type) ? post : "virtual?");
        m.put("job.name", "2".equals(type) ? post : "job?");
        return new Row(m);
    }

    @Test
    void splicesOnePersonsAppointmentsByCompanyAndDepartment() {
        List<Row> rows = Arrays.asList(
                row("0", 20L, "B公司", 200L, "Z部", "p4"),
                row("1", 10L, "A公司", 100L, "X部", "p1"),
                row("2", 10L, "A公司", 101L, "Y部", "p3"),
                row("0", 10L, "A公司", 100L, "X部", "p2"));
        // Posts of one department are joined by 、, departments of one company follow each other
        // after a 、, and companies are split by ， plus CRLF. Company id 10 comes out ahead of id
        // 20 even though the id 20 row is first, and p1 precedes p2 as their rows do.
        assertEquals("A公司X部p1、p2、Y部p3，\r\nB公司Z部p4", new MySplicing().getAppRemSplicingRes(rows));
    }

    @Test
    void dropsRowsWithoutTypeOrIdsAndSkipsBlankPosts() {
        MySplicing service = new MySplicing();
        // An empty list gives the empty string, not null.
        assertEquals("", service.getAppRemSplicingRes(Collections.emptyList()));
        // The first five rows are dropped: an unknown type, no type, a null company id, a zero org
        // id and a zero company id. Only the last three reach the text, all under company id 1.
        List<Row> rows = Arrays.asList(
                row("3", 1L, "C", 1L, "D", "bad type"),
                row(null, 1L, "C", 1L, "D", "no type"),
                row("0", null, "C", 1L, "D", "no company"),
                row("0", 1L, "C", 0L, "D", "zero org"),
                row("0", 0L, "C", 1L, "D", "zero company"),
                row("1", 1L, "C", 1L, "D", " "),
                row("2", 1L, "C2", 2L, "E", "e1"),
                row("2", 1L, "C2", 2L, "E2", null));
        // the first name of a company or department wins; blank posts leave the department bare
        assertEquals("CD、Ee1", service.getAppRemSplicingRes(rows));
    }
}
