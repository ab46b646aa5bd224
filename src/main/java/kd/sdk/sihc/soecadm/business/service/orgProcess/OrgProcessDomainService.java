/*
 * Stores and reads organisation-change processing records in soecadm_orgprocessing, each keyed by
 * bill key, bill id and employee id. A save first validates input with checkMustInput. It then
 * deletes stored records with the same key, and then writes objects built by createDynamicObject,
 * so a save replaces rather than duplicates. Queries reject empty keys by logging and returning
 * null. The multi-result queries group the loaded records by bill id or by employee id.
 */
package kd.sdk.sihc.soecadm.business.service.orgProcess;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QCP;
import kd.bos.orm.query.QFilter;
import kd.bos.util.CollectionUtils;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.hr.hbp.common.util.HRStringUtils;
import kd.sdk.sihc.soecadm.dto.OrgProcessDTO;

public class OrgProcessDomainService  {

    private static final Log LOG = LogFactory.getLog(OrgProcessDomainService.class);

    /**
     * Shared helper for the soecadm_orgprocessing entity, used by every read, delete and save
     * here.
     */
    private static final HRBaseServiceHelper SOECADM_ORGPROCESSING_HELPER = HRBaseServiceHelper.create("soecadm_orgprocessing");


    /**
     * 保存组织异动处理数据
     */
    public void saveOrgProcessData(OrgProcessDTO orgProcessDTO) {
        //校验参数
        if(!checkMustInput(orgProcessDTO)){
            // Invalid input is logged and nothing is deleted or saved. A null DTO is logged as an
            // empty string.
            LOG.error("saveOrgProcessData checkMustInput is false orgProcessDTO:{}",orgProcessDTO != null ? orgProcessDTO.toString() : "");
            return;
        }
        //删除重复数据
        SOECADM_ORGPROCESSING_HELPER.deleteByFilter(getQueryFilter(orgProcessDTO));
        //保存
        DynamicObject dynamicObject = createDynamicObject(orgProcessDTO);
        // The delete above used this object's bill key, bill id and employee id, so stored records
        // for that key are replaced by this one.
        SOECADM_ORGPROCESSING_HELPER.saveOne(dynamicObject);
    }

    /**
     * 批量保存OrgProcessData
     */
    public void saveOrgProcessDatas(List<OrgProcessDTO> orgProcessDTOs) {
        // DTOs that fail checkMustInput are dropped without a log. A null or empty list, or one
        // where none pass, ends with a log and no database change.
        if(CollectionUtils.isEmpty(orgProcessDTOs)){
            LOG.error("saveOrgProcessData orgProcessDTOs is empty");
            return;
        }
        //内部校验参数
        List<OrgProcessDTO> processDTOS = orgProcessDTOs.stream()
                .filter(this::checkMustInput).collect(Collectors.toList());

        // Below, valid DTOs are grouped by the pair (bill key, bill id), and one delete runs per
        // group; then all records are saved in one call. For example, bill A with employees 1 and
        // 2 plus bill B with employee 3 gives two deletes and three saves. Two DTOs with the same
        // key in one batch are both saved, because the deletes run before the save.
        if(CollectionUtils.isEmpty(processDTOS)){
            LOG.error("saveOrgProcessData orgProcessDTOs need save datas is empty");
            return;
        }

        //删除重复数据
        processDTOS.stream().collect(Collectors.groupingBy(dto -> Arrays.asList(dto.getBillKey(), dto.getBillId())))
                .values().forEach(billDTOs -> SOECADM_ORGPROCESSING_HELPER.deleteByFilter(getQueryFilterWithBatchProcess(billDTOs)));
        //保存
        SOECADM_ORGPROCESSING_HELPER.save(createDynamicObjects(processDTOS).toArray(new DynamicObject[0]));
    }


    /**
     * 查询OrgProcessData
     */
    public DynamicObject[] getOrgProcessData(String billKey,Long billId,Long employeeId) {
        // Zero counts as missing for both ids, as in checkMustInput. Invalid input returns null,
        // not an empty array.
        if(HRStringUtils.isEmpty(billKey) || billId == null || billId == 0 || employeeId == null || employeeId == 0){
            LOG.error("getOrgProcessData billKey or billId or employeeId is empty");
            return null;
        }

        return SOECADM_ORGPROCESSING_HELPER.loadDynamicObjectArray(getQueryFilter(billKey,billId,employeeId));
    }

    /**
     * 查询OrgProcessData
     */
    public Map<Long,List<DynamicObject>> getOrgProcessDatas(String billKey, List<Long> billIds) {
        // Returns null on empty input. Otherwise it loads all records of the listed bills and maps
        // each bill id to its records, so bills without records have no entry.
        if(HRStringUtils.isEmpty(billKey) || CollectionUtils.isEmpty(billIds)){
            LOG.error("getOrgProcessData billKey or billIds is empty");
            return null;
        }
        QFilter  billKeyFilter = new QFilter("billkey", QCP.equals, billKey);
        QFilter  billidFilter = new QFilter("billid", QCP.in, billIds);
        DynamicObject[] dynamicObjects = SOECADM_ORGPROCESSING_HELPER.loadDynamicObjectArray(new QFilter[]{billKeyFilter, billidFilter});
        return Arrays.stream(dynamicObjects).collect(Collectors.groupingBy(obj -> obj.getLong("billid")));
    }


    /**
     * 查询OrgProcessData
     */
    public Map<Long,List<DynamicObject>> getOrgProcessDatas(String billKey, Long billId, List<Long> employeeIds) {
        // Works like the bill-list variant but within one bill, keyed by employee id. Employees
        // without records have no entry.
        if(HRStringUtils.isEmpty(billKey) || billId == null || billId == 0 || CollectionUtils.isEmpty(employeeIds)){
            LOG.error("getOrgProcessData billKey or billId or employeeIds is empty");
            return null;
        }
        QFilter  billKeyFilter = new QFilter("billkey", QCP.equals, billKey);
        QFilter  billidFilter = new QFilter("billid", QCP.equals, billId);
        QFilter  employeeidFilter = new QFilter("employeeid", QCP.in, employeeIds);
        DynamicObject[] dynamicObjects = SOECADM_ORGPROCESSING_HELPER.loadDynamicObjectArray(new QFilter[]{billKeyFilter, billidFilter, employeeidFilter});
        return Arrays.stream(dynamicObjects).collect(Collectors.groupingBy(obj -> obj.getLong("employeeid")));
    }




    /**
     * 组织异动处理传入参数校验
     */
    private boolean checkMustInput(OrgProcessDTO orgProcessDTO){
        // A DTO is valid only when it is non-null, has a non-empty bill key and processing detail,
        // and has bill and employee ids that are neither null nor 0.
        return  orgProcessDTO != null
                && !HRStringUtils.isEmpty(orgProcessDTO.getBillKey())
                && orgProcessDTO.getBillId() != null && orgProcessDTO.getBillId() != 0
                && orgProcessDTO.getEmployeeId() != null && orgProcessDTO.getEmployeeId() != 0
                && !HRStringUtils.isEmpty(orgProcessDTO.getProcessingDetail());
    }

    /**
     * 组织异动处理查询条件
     */
    private QFilter[] getQueryFilter(String billKey,Long billId,Long employeeId){
        QFilter  billKeyFilter = new QFilter("billkey", QCP.equals, billKey);
        QFilter  billidFilter = new QFilter("billid", QCP.equals, billId);
        QFilter  employeeidFilter = new QFilter("employeeid", QCP.equals, employeeId);
        return new QFilter[]{billKeyFilter, billidFilter, employeeidFilter};
    }

    /**
     * 组织异动处理查询条件
     */
    private QFilter[] getQueryFilter(OrgProcessDTO orgProcessDTO){
        // Builds the same filter as the three-argument overload from a DTO; it is used for the
        // delete before a single save.
        QFilter  billKeyFilter = new QFilter("billkey", QCP.equals, orgProcessDTO.getBillKey());
        QFilter  billidFilter = new QFilter("billid", QCP.equals, orgProcessDTO.getBillId());
        QFilter  employeeidFilter = new QFilter("employeeid", QCP.equals, orgProcessDTO.getEmployeeId());
        return new QFilter[]{billKeyFilter, billidFilter, employeeidFilter};
    }

    /**
     * 组织异动处理批量查询条件
     */
    private QFilter[] getQueryFilterWithBatchProcess( List<OrgProcessDTO> orgProcessDTOs ){
        // The bill key and id come from the first DTO only, so a batch must belong to one bill.
        QFilter billKeyFilter  = new QFilter("billkey", QCP.equals, orgProcessDTOs.get(0).getBillKey());
        QFilter billidFilter   = new QFilter("billid", QCP.equals, orgProcessDTOs.get(0).getBillId());
        // Groups from groupingBy are never empty, so get(0) always has an element. All employee
        // ids of the group go into one IN filter, so one delete covers the whole group.
        List<Long> employeeIds = orgProcessDTOs.stream().map(OrgProcessDTO::getEmployeeId).collect(Collectors.toList());
        QFilter  employeeidFilter = new QFilter("employeeid", QCP.in, employeeIds);
        return new QFilter[]{billKeyFilter, billidFilter, employeeidFilter};
    }

    /**
     * 组织异动数组转换
     */
    private List<DynamicObject> createDynamicObjects( List<OrgProcessDTO>  orgProcessDTOs ){
        return orgProcessDTOs.stream().map(this::createDynamicObject).collect(Collectors.toList());
    }

    /**
     * 构建组织异动处理数据
     */
    private DynamicObject createDynamicObject(OrgProcessDTO orgProcessDTO){
        // Copies the key and processing fields one by one. Only the key fields and processing
        // detail were checked, so the other fields are copied as they are.
        DynamicObject dynamicObject = SOECADM_ORGPROCESSING_HELPER.generateEmptyDynamicObject();
        dynamicObject.set("billkey",orgProcessDTO.getBillKey());
        dynamicObject.set("billid",orgProcessDTO.getBillId());
        dynamicObject.set("employeeid",orgProcessDTO.getEmployeeId());
        dynamicObject.set("processingdetail",orgProcessDTO.getProcessingDetail());
        dynamicObject.set("processingdate",orgProcessDTO.getProcessingDate());
        dynamicObject.set("enddate",orgProcessDTO.getEnddate());
        dynamicObject.set("processingtype",orgProcessDTO.getProcessingType());
        dynamicObject.set("processingresult",orgProcessDTO.getProcessingResult());
        dynamicObject.set("handleopi",orgProcessDTO.getHandleOpi());
        dynamicObject.set("impactperiod",orgProcessDTO.getImpactPeriod());
        return dynamicObject;
    }

}
