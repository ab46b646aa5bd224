/*
 * Round-trips a BorderStyleRecordDto through its DynamicObject record and the HR data store. The
 * DTO is converted to a record, saved, loaded by its primary key, and converted back, then its
 * fields are compared with the values set at the start.
 */
package kd.sdk.sihc.soehrr.common.filltask;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.sdk.sihc.soehrr.common.enums.OperateEnum;

class BorderStyleRecordDtoTest {

    @Test
    void borderRecordToRecordAndBack() {
        BorderStyleRecordDto dto = new BorderStyleRecordDto();
        dto.setEntityId("soehrr_filltaskcheckstyle");
        dto.setFillTaskId(8L);
        dto.setSheetName("表一");
        dto.setRow(2);
        dto.setCol(3);
        dto.setBorderColor("#f90d58");
        dto.setBorderStyle("thick");
        dto.setLevel(2);
        dto.setRptVerRuleId(11L);
        DynamicObject row = dto.convertDynamicObject();
        // The int level 2 is stored as the string "2" and parsed back to 2 when loaded.
        assertEquals("2", row.get("level"));
        HRBaseServiceHelper dao = new HRBaseServiceHelper("soehrr_filltaskcheckstyle");
        dao.saveOne(row);

        // A loaded DTO is marked as a QUERY operation and carries the id assigned when the record
        // was saved.
        BorderStyleRecordDto back = (BorderStyleRecordDto) new BorderStyleRecordDto().dyConvert2Dto(dao.loadSingle(row.getPkValue()));
        assertEquals(2, back.getLevel());
        assertEquals("表一", back.getSheetName());
        assertEquals(3, back.getCol());
        assertEquals(11L, back.getRptVerRuleId());
        assertEquals(OperateEnum.QUERY, back.getOperate());
        assertEquals(row.getLong("id"), back.getId());
    }
}
