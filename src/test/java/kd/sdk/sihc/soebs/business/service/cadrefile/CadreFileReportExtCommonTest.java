/*
 * Tests that CadreFileReportExtCommon and CadreFileSnapReportExtCommon pass each report hook on to
 * the plug-ins registered at their extension points. Each test registers customer implementations
 * with PluginProxy and calls the static helpers with plain objects. It then checks the effect on
 * the field set, the filter, the record, the returned DataSet or the history date. The last test
 * checks how the results of several registered plug-ins combine.
 */
package kd.sdk.sihc.soebs.business.service.cadrefile;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.report.FilterInfo;
import kd.bos.entity.report.ReportColumn;
import kd.bos.extplugin.PluginProxy;
import kd.bos.metadata.entity.EntityItem;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;

class CadreFileReportExtCommonTest {

    /**
     * The extension points are keyed by the fully qualified interface names, the same strings used
     * to register plug-ins below.
     */
    private static final String POINT = CadreFileReportExtService.class.getName();
    private static final String SNAP_POINT = CadreFileSnapReportExtService.class.getName();

    /**
     * A one-row report whose only row has id 1; later tests use assertSame against it to tell
     * whether the helper passed it through unchanged.
     */
    private final FilterInfo filterInfo = new FilterInfo();
    private final DataSet report = new DataSet(Collections.singletonList(new Row(Collections.singletonMap("id", 1L))));

    /**
     * Runs after every test; without it, plug-ins from one test would stay registered in the next,
     * and lastPluginResultWins would not start empty.
     */
    @AfterEach
    void clearPlugins() {
        PluginProxy.clear();
    }

    /** A customer's plug-in: adds a field, a condition, a column value and a relation filter, drops the report rows. */
    static class MyReportExt implements CadreFileReportExtService {
        public void addExtQueryFields(CadreFileReportExtQueryFieldsDTO dto) {
            dto.getQueryFieldSet().add("level");
        }

        public void addExtQueryFilter(CadreFileReportExtQueryFilterDTO dto) {
            dto.getFilter().and(new QFilter("level", "=", "A"));
        }

        public void addExtColumnByType(CadreFileReportExtColumnDTO dto) {
            // Writes under the key handed in as mapKey, which the test passes as extname and reads
            // back from the record.
            dto.getMapValue().set(dto.getMapKey(), "ext:" + dto.getMapValue().getString("name"));
        }

        /**
         * Returns an empty DataSet in place of the report, which the test detects by finding no
         * rows.
         */
        public DataSet addExtCalculate(CadreFileReportExtCalculateDTO dto) {
            return new DataSet(new ArrayList<>());
        }

        public void addExtReletionFilter(CadreFileReportExtRelationFilterDTO dto) {
            dto.getReletionMap().put("hrpi_family", Collections.singletonList(new QFilter("member", "=", 1L)));
        }
    }

    /**
     * A soebs_cadrefile record with only the two fields that the filter and column hooks read.
     */
    private static DynamicObject record(String name, String level) {
        DynamicObject record = BusinessDataServiceHelper.newDynamicObject("soebs_cadrefile");
        record.set("name", name);
        record.set("level", level);
        return record;
    }

    @Test
    void reportExtensionPointsReachThePlugins() {
        PluginProxy.register(POINT, new MyReportExt());

        // The set starts mutable and holds id; the plug-in adds to this same set, so afterwards it
        // holds id and level.
        Set<String> fields = new HashSet<>(Collections.singleton("id"));
        CadreFileReportExtCommon.addExtQueryFields(fields);
        assertEquals(new HashSet<>(Arrays.asList("id", "level")), fields);

        QFilter filter = new QFilter("name", "=", "Li");
        // The plug-in ANDs level = A onto the caller's own filter object, so the same filter now
        // rejects a level B record.
        CadreFileReportExtCommon.addExtQueryFilter(filterInfo, filter);
        assertTrue(filter.test(record("Li", "A")));
        assertFalse(filter.test(record("Li", "B")));

        DynamicObject person = record("Li", "A");
        CadreFileReportExtCommon.addExtColumnByType(new ReportColumn(), new EntityItem<>(), "extname", person);
        assertEquals("ext:Li", person.getString("extname"));

        // The plug-in's empty DataSet replaces the one-row report.
        DataSet calculated = CadreFileReportExtCommon.addExtCalculate(report, filterInfo, fields);
        assertFalse(calculated.iterator().hasNext());

        Map<String, List<QFilter>> relations = new HashMap<>();
        // The plug-in puts one filter under hrpi_family into the caller's map.
        CadreFileReportExtCommon.addExtReletionFilter(filterInfo, relations);
        assertEquals(1, relations.get("hrpi_family").size());
    }

    /** The same customer extension on the snapshot report, which also sets the history query date. */
    static class MySnapExt implements CadreFileSnapReportExtService {
        final Date date;

        MySnapExt(Date date) {
            this.date = date;
        }

        public void addExtColumnByType(CadreFileSnapReportExtColumnDTO dto) {
            dto.getMapValue().set(dto.getMapKey(), "snap:" + dto.getMapValue().getString("name"));
        }

        public void addExtQueryFilter(CadreFileSnapReportExtQueryFilterDTO dto) {
            dto.getFilter().and(new QFilter("level", "=", "A"));
        }

        public DataSet addExtCalculate(CadreFileSnapReportExtCalculateDTO dto) {
            return new DataSet(new ArrayList<>());
        }

        public void addExtQueryFields(CadreFileSnapReportExtQueryFieldsDTO dto) {
            dto.getQueryFieldSet().add("level");
        }

        public Date addExtHisQueryDate(CadreSnapReportExtHisQueryDateDTO dto) {
            // Null when there is no filter info, so the test has to call with filterInfo set to
            // get the date.
            return dto.getFilterInfo() == null ? null : date;
        }
    }

    @Test
    void snapReportExtensionPointsReachThePlugins() {
        // 86400000 ms is one day; assertSame then checks that the very object the plug-in returned
        // comes back.
        Date date = new Date(86400000L);
        PluginProxy.register(SNAP_POINT, new MySnapExt(date));

        Set<String> fields = new HashSet<>();
        // The set starts empty, so only the plug-in's level field ends up in it.
        CadreFileSnapReportExtCommon.addExtQueryFields(fields);
        assertEquals(Collections.singleton("level"), fields);

        QFilter filter = new QFilter("name", "=", "Li");
        CadreFileSnapReportExtCommon.addExtQueryFilter(filterInfo, filter);
        assertFalse(filter.test(record("Li", "B")));

        DynamicObject person = record("Li", "A");
        CadreFileSnapReportExtCommon.addExtColumnByType(new ReportColumn(), new EntityItem<>(), "extname", person);
        assertEquals("snap:Li", person.getString("extname"));

        assertFalse(CadreFileSnapReportExtCommon.addExtCalculate(report, filterInfo, fields).iterator().hasNext());
        assertSame(date, CadreFileSnapReportExtCommon.addExtHisQueryDate(filterInfo));
    }

    @Test
    void lastPluginResultWins() {
        // no plug-in: the report and the date stay as they are
        assertSame(report, CadreFileReportExtCommon.addExtCalculate(report, filterInfo, new HashSet<>()));
        assertSame(report, CadreFileSnapReportExtCommon.addExtCalculate(report, filterInfo, new HashSet<>()));
        assertNull(CadreFileSnapReportExtCommon.addExtHisQueryDate(filterInfo));

        // a later plug-in keeping the default hands on the earlier plug-in's report
        PluginProxy.register(POINT, new MyReportExt());
        // An empty anonymous body compiles only because every hook of the interface has a default.
        // Being registered second, it receives MyReportExt's empty DataSet.
        PluginProxy.register(POINT, new CadreFileReportExtService() { });
        assertFalse(CadreFileReportExtCommon.addExtCalculate(report, filterInfo, new HashSet<>()).iterator().hasNext());

        // the last non-null date wins; only nulls give null
        Date d1 = new Date(1L);
        Date d2 = new Date(2L);
        PluginProxy.register(SNAP_POINT, new MySnapExt(null));
        // With only the null-returning plug-in registered, the result is null.
        assertNull(CadreFileSnapReportExtCommon.addExtHisQueryDate(filterInfo));
        PluginProxy.register(SNAP_POINT, new MySnapExt(d1));
        PluginProxy.register(SNAP_POINT, new MySnapExt(d2));
        PluginProxy.register(SNAP_POINT, new MySnapExt(null));
        // The plug-ins were registered as null, d1, d2, null, so d2 is the last non-null value and
        // the trailing null does not erase it.
        assertSame(d2, CadreFileSnapReportExtCommon.addExtHisQueryDate(filterInfo));
    }
}
