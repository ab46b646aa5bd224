/*
 * Checks OrgProcessDomainService and OrgProcessExternalService. The domain service saves and reads
 * org-processing rows keyed by bill key, bill id and employee id, and a save replaces any row of
 * the same bill and employee. Input with a zero bill id, a null employee, an empty bill key or an
 * empty or null detail is not saved, and reads with such keys give null rather than empty results.
 * The external service asks IOrgProcessService plug-ins, registered through PluginProxy and
 * cleared by tearDown, for cadre and staff org-change data.
 */
package kd.sdk.sihc.soecadm.business.service.orgProcess;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Sets;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.extplugin.PluginProxy;
import kd.sdk.sihc.soecadm.dto.OrgProcessDTO;
import kd.sdk.sihc.soecadm.extpoint.IOrgProcessService;

public class OrgProcessServiceTest {

    /**
     * Plug-ins are registered under this name followed by "#" and the method name.
     */
    private static final String POINT = "kd.sdk.sihc.soecadm.extpoint.IOrgProcessService";

    private final OrgProcessDomainService domain = new OrgProcessDomainService();

    @AfterEach
    void tearDown() {
        PluginProxy.clear();
    }

    @Test
    void saveReplacesTheRowsOfTheSameBillAndEmployee() {
        // A fixed instant, so the date read back can be compared with equals.
        Date date = new Date(1_700_000_000_000L);
        OrgProcessDTO first = dto("bill_a", 101L, 1L, "moved");
        first.setProcessingDate(date);
        first.setImpactPeriod(3);
        domain.saveOrgProcessData(first);
        DynamicObject[] rows = domain.getOrgProcessData("bill_a", 101L, 1L);
        // One row, because the first save had nothing to replace.
        assertEquals(1, rows.length);
        assertEquals(Arrays.asList("moved", date, 3), Arrays.asList(rows[0].getString("processingdetail"),
                rows[0].getDate("processingdate"), rows[0].getInt("impactperiod")));
        // Saving the same bill and employee again leaves only the new detail.
        domain.saveOrgProcessData(dto("bill_a", 101L, 1L, "moved again"));
        rows = domain.getOrgProcessData("bill_a", 101L, 1L);
        assertEquals(Collections.singletonList("moved again"), details(rows));

        // a batch: invalid rows are dropped, the rest replace their employees' rows
        domain.saveOrgProcessDatas(Arrays.asList(dto("bill_a", 101L, 1L, "batch 1"), dto("bill_a", 101L, 2L, "batch 2"),
                dto("bill_a", 101L, 3L, ""), null));
        // Bill 102 has no rows yet, so only 101 appears as a key.
        Map<Long, List<DynamicObject>> byBill = domain.getOrgProcessDatas("bill_a", Arrays.asList(101L, 102L));
        assertEquals(Collections.singleton(101L), byBill.keySet());
        // Employee 1's "moved again" was replaced by "batch 1", and employee 3's empty detail was
        // never stored.
        assertEquals(Sets.newHashSet("batch 1", "batch 2"), Sets.newHashSet(details(byBill.get(101L).toArray(new DynamicObject[0]))));
        Map<Long, List<DynamicObject>> byEmployee = domain.getOrgProcessDatas("bill_a", 101L, Arrays.asList(2L, 3L));
        // Employee 3 has no rows, so it is absent rather than mapped to an empty list.
        assertEquals(Collections.singleton(2L), byEmployee.keySet());
        // A valid but unknown key gives an empty array, not null.
        assertEquals(0, domain.getOrgProcessData("bill_b", 101L, 1L).length);

        // a batch over two bills replaces the rows of each bill's own employees
        domain.saveOrgProcessData(dto("bill_a", 102L, 2L, "old 102"));
        // In this batch employee 2 appears only under bill 102, so its row under 101 stays.
        domain.saveOrgProcessDatas(Arrays.asList(dto("bill_a", 101L, 1L, "again 1"), dto("bill_a", 102L, 2L, "new 102")));
        assertEquals(Collections.singletonList("new 102"), details(domain.getOrgProcessData("bill_a", 102L, 2L)));
        assertEquals(Collections.singletonList("batch 2"), details(domain.getOrgProcessData("bill_a", 101L, 2L)));
    }

    @Test
    void invalidInputSavesAndFindsNothing() {
        // A bill id of 0 is not saved.
        domain.saveOrgProcessData(dto("bill_c", 0L, 1L, "x"));
        domain.saveOrgProcessData(dto("bill_c", 103L, null, "x"));
        domain.saveOrgProcessData(dto("", 103L, 1L, "x"));
        domain.saveOrgProcessData(dto("bill_c", 103L, 1L, null));
        domain.saveOrgProcessDatas(Collections.singletonList(dto("bill_c", 103L, 2L, "")));
        assertEquals(Collections.emptyMap(), domain.getOrgProcessDatas("bill_c", Collections.singletonList(103L)));
        // Invalid keys give null, unlike the empty array returned for an unknown valid key.
        assertNull(domain.getOrgProcessData("bill_c", 0L, 1L));
        assertNull(domain.getOrgProcessData("bill_c", 103L, null));
        assertNull(domain.getOrgProcessDatas("", Collections.singletonList(103L)));
        // An empty employee list also gives null.
        assertNull(domain.getOrgProcessDatas("bill_c", 103L, Collections.emptyList()));
    }

    @Test
    void externalQueriesTakeTheLastNonNullPluginResult() {
        OrgProcessExternalService external = new OrgProcessExternalService();
        List<Long> employees = Arrays.asList(1L, 2L);
        // without a plug-in there is no org-change data
        assertNull(external.getCadreOrgProcess(employees));
        assertNull(external.getStaffOrgProcess(employees));
        PluginProxy.register(POINT + "#getCadreOrgProcess", plugin("first"));
        PluginProxy.register(POINT + "#getCadreOrgProcess", plugin("second"));
        PluginProxy.register(POINT + "#getCadreOrgProcess", plugin(null));
        PluginProxy.register(POINT + "#getStaffOrgProcess", plugin("staff"));
        // The last non-null result counts, so the answer is "second" and not "first", and the null
        // from the third plug-in is skipped.
        assertEquals(ImmutableMap.of(1L, "second", 2L, "second"), external.getCadreOrgProcess(employees));
        // The staff plug-in answers through its own cadre method, with "staff".
        assertEquals(ImmutableMap.of(1L, "staff", 2L, "staff"), external.getStaffOrgProcess(employees));
    }

    private static IOrgProcessService plugin(String text) {
        return new IOrgProcessService() {
            @Override
            public Map<Long, Object> getCadreOrgProcess(List<Long> employeeIds) {
                // A null text gives a null map; otherwise every employee id maps to the text.
                return text == null ? null : employeeIds.stream().collect(Collectors.toMap(id -> id, id -> text));
            }

            @Override
            public Map<Long, Object> getStaffOrgProcess(List<Long> employeeIds) {
                return getCadreOrgProcess(employeeIds);
            }
        };
    }

    /**
     * Sets only the key, the ids and the detail; date and impact period stay unset unless a test
     * sets them.
     */
    private static OrgProcessDTO dto(String billKey, Long billId, Long employeeId, String detail) {
        OrgProcessDTO dto = new OrgProcessDTO();
        dto.setBillKey(billKey);
        dto.setBillId(billId);
        dto.setEmployeeId(employeeId);
        dto.setProcessingDetail(detail);
        return dto;
    }

    /**
     * The details in row order.
     */
    private static List<String> details(DynamicObject[] rows) {
        return Arrays.stream(rows).map(row -> row.getString("processingdetail")).collect(Collectors.toList());
    }
}
