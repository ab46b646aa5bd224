/*
 * Runs five SDK demos in a fixed order, each printing a header line and then what the SDK returns.
 * The demos cover arithmetic on report cell values, A1 range conversion and the template area
 * cache, and a batch of spreadsheet commands captured by a recording client. They also cover a
 * cadre's appointment text spliced from report rows, and the workflow activities that lead into a
 * given activity.
 */
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.tuple.Pair;

import com.alibaba.fastjson.JSON;
import com.google.common.collect.Lists;

import kd.bos.algo.Row;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.form.RecordingClientViewProxy;
import kd.bos.servicehelper.workflow.WorkflowServiceHelper;
import kd.bos.workflow.engine.dynprocess.freeflow.WFCustomParam;
import kd.bos.workflow.engine.dynprocess.freeflow.WFFlowNode;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.sdk.sihc.soebs.business.service.cadrefile.AbstractStdCadreFileReportAppRemSplicingService;
import kd.sdk.sihc.soecadm.business.service.workflow.WorkFlowManageApplicationService;
import kd.sdk.sihc.soehrr.business.spread.command.ClearCellCommand;
import kd.sdk.sihc.soehrr.business.spread.command.DeleteColCommand;
import kd.sdk.sihc.soehrr.business.spread.command.InsertRowCommand;
import kd.sdk.sihc.soehrr.business.spread.command.SetSheetNameCommand;
import kd.sdk.sihc.soehrr.business.spread.command.SpreadBatchInvoker;
import kd.sdk.sihc.soehrr.business.spread.command.abs.SpreadCommand;
import kd.sdk.sihc.soehrr.common.enums.AreaSettingEnum;
import kd.sdk.sihc.soehrr.common.ex.SyntaxErrorException;
import kd.sdk.sihc.soehrr.common.report.dto.AreaSettingDto;
import kd.sdk.sihc.soehrr.common.report.invoker.ReportCacheInvoker;
import kd.sdk.sihc.soehrr.common.spread.SpreadSelector;
import kd.sdk.sihc.soehrr.common.spread.variant.Variant;
import kd.sdk.sihc.soehrr.common.util.ExcelUtils;
import kd.sdk.sihc.soehrr.common.util.RangeModel;

/**
 * Plays the host's part: fills the stand-in in stubs/ with records, plug-ins and services, calls
 * the SDK and prints what comes back.
 */
public class Example {

    /**
     * The output sections appear in this call order because each demo prints its own header first.
     */
    public static void main(String[] args) {
        reportValues();
        templateCache();
        spreadCommands();
        appointmentText();
        frontActivities();
    }

    /**
     * The quotient 12000.50 / 12 is 1000.0416..., so round(2) leaves 1000.04; the third Variant in
     * the three-argument calls is a fresh holder passed in with each operation.
     */
    private static void reportValues() {
        System.out.println("== soehrr: report cell values");
        Variant avg = new Variant(new BigDecimal("12000.50")).divide(new Variant(12), new Variant()).round(2);
        System.out.println("12000.50 / 12 = " + avg);
        System.out.println("3 + \"ab\" = " + new Variant(3).add(new Variant("ab"), new Variant()));
        System.out.println("7 mod 3 = " + new Variant(7).mod(new Variant(3), new Variant()));
        // The list holds a Variant built from null between two names; List.sort(null) uses the
        // elements' natural ordering, so the printed order shows where an empty value sorts.
        List<Variant> names = Lists.newArrayList(new Variant("张三"), new Variant((Object) null), new Variant("李四"));
        names.sort(null);
        System.out.println("sorted = " + names);
        // The two-argument divide by zero is expected to raise SyntaxErrorException, and the catch
        // prints its message.
        try {
            new Variant(1).divide(new Variant(0));
        } catch (SyntaxErrorException e) {
            System.out.println("1 / 0 -> " + e.getMessage());
        }
    }

    /**
     * In A1 terms B2:AB12 spans columns B to AB (2 to 28) and rows 2 to 12, so 27 columns by 11
     * rows; AB is the 28th column, so 0-based x is 27 and y is 11, and xy2Pos(27, 11) turns them
     * back into text.
     */
    private static void templateCache() {
        System.out.println("== soehrr: A1 ranges and the template change cache");
        RangeModel range = new RangeModel("B2:AB12");
        System.out.println("B2:AB12 -> " + range.getColSize() + " cols x " + range.getRowSize() + " rows, AB12 at x="
            + ExcelUtils.pos2X("AB12") + " y=" + ExcelUtils.pos2Y("AB12") + ", back: " + ExcelUtils.xy2Pos(27, 11));
        HRBaseServiceHelper tplDao = new HRBaseServiceHelper("soehrr_rpttpl");
        DynamicObject tpl = tplDao.generateEmptyDynamicObject();
        tpl.getDynamicObjectCollection("entryentity").addNew().set("isnowedit", true);
        tplDao.saveOne(tpl);
        ReportCacheInvoker cache = new ReportCacheInvoker();
        // The same FILL area is queued twice, so the printed list of pending operations shows how
        // the cache handles a duplicate change.
        cache.setAreaCacheDto(new AreaSettingDto(new SpreadSelector(1, 1, 4, 3), tpl, AreaSettingEnum.FILL));
        cache.setAreaCacheDto(new AreaSettingDto(new SpreadSelector(1, 1, 4, 3), tpl, AreaSettingEnum.FILL));
        System.out.println("pending changes: " + cache.getCacheDtoList().stream().map(d -> d.getOperate().name())
            .collect(Collectors.joining(",")));
        // add() runs only after both changes are queued; the loop then reads the area records back
        // to show what was stored.
        cache.add();
        for (DynamicObject area : new HRBaseServiceHelper("soehrr_rpttplarea").loadDynamicObjectArray(null)) {
            System.out.println("saved area " + area.getString("areapoint") + " type " + area.getString("areatype"));
        }
    }

    /**
     * Four commands go to the client in one batch, and the recorded calls are printed as key,
     * method and JSON argument, so each command's form on the wire can be read.
     */
    private static void spreadCommands() {
        System.out.println("== soehrr: spreadsheet commands sent to the client");
        RecordingClientViewProxy client = new RecordingClientViewProxy();
        SpreadBatchInvoker.getInstance(client, "spreadap", Lists.<SpreadCommand>newArrayList(
            new SetSheetNameCommand(new String[]{"收入", "支出"}),
            new InsertRowCommand(Pair.of(2, new Integer[]{3})),
            new DeleteColCommand(new Integer[]{1, 4}),
            new ClearCellCommand(Lists.newArrayList(new SpreadSelector("1:1:2:3"))))).call();
        client.getCalls().forEach(c -> System.out.println(c.getKey() + "." + c.getMethod() + " " + JSON.toJSONString(c.getArg())));
    }

    /**
     * The anonymous subclass maps each column getter to a key of the rows built below; the three
     * post getters all read "post" because each demo row has a single post column.
     */
    private static void appointmentText() {
        System.out.println("== soebs: a cadre's appointment text from report rows");
        AbstractStdCadreFileReportAppRemSplicingService splicing = new AbstractStdCadreFileReportAppRemSplicingService() {
            protected String getPositionType() { return "type"; }
            protected String getCompanyId() { return "companyid"; }
            protected String getCompanyName() { return "company"; }
            protected String getAdminOrgId() { return "orgid"; }
            protected String getAdminOrgName() { return "org"; }
            protected String getStdPositionName() { return "post"; }
            protected String getPositionName() { return "post"; }
            protected String getJobName() { return "post"; }
        };
        // Each data array is matched to these names by position, so cols and the arrays must keep
        // the same order.
        String[] cols = {"type", "companyid", "company", "orgid", "org", "post"};
        Object[][] data = {{"0", 1L, "总公司", 11L, "人力资源部", "部长"}, {"2", 2L, "子公司", 21L, "财务部", "副部长"},
            {"1", 1L, "总公司", 11L, "人力资源部", "党支部书记"}};
        List<Row> rows = new ArrayList<>();
        for (Object[] d : data) {
            Map<String, Object> m = new HashMap<>();
            for (int i = 0; i < cols.length; i++) {
                m.put(cols[i], d[i]);
            }
            rows.add(new Row(m));
        }
        System.out.println("appointment text: " + splicing.getAppRemSplicingRes(rows));
    }

    /**
     * Two activities carrying 100 and 200 both come from start and both lead to c, which carries
     * 300; each number is stored as a custom param on its node.
     */
    private static void frontActivities() {
        System.out.println("== soecadm: the activities in front of C, when A and B both lead to C");
        WFFlowNode start = new WFFlowNode("start", "StartSignalEvent");
        WFFlowNode c = new WFFlowNode("c", "HRActivity");
        c.getCustomParams().add(new WFCustomParam("300"));
        for (String id : new String[]{"100", "200"}) {
            WFFlowNode activity = new WFFlowNode("n" + id, "HRActivity");
            activity.getCustomParams().add(new WFCustomParam(id));
            activity.getNextNodes().add(c);
            start.getNextNodes().add(activity);
        }
        DynamicObject reg = new HRBaseServiceHelper("soecadm_appremreg").generateEmptyDynamicObject();
        // The record id 4001 is the same number as the key "4001" under which the process is
        // registered on the next line.
        reg.set("id", 4001L);
        WorkflowServiceHelper.registerProcessElements("4001", "submit", start);
        System.out.println("in front of 300: " + new WorkFlowManageApplicationService().getFrontActivitysWithGivenActivity(reg, 300L));
    }
}
