/*
 * A thin client that forwards three calls to the IAppointEditService business service of the sihc
 * soebs app through HRMServiceHelper.invokeBizService. It casts each untyped result, logs it at
 * info level and returns it.
 */
package kd.sdk.sihc.soebs.business.service.cadreinfo.appointeditor;

import java.util.List;
import java.util.Map;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.hr.hbp.business.servicehelper.HRMServiceHelper;
import kd.sdk.sihc.soebs.business.service.cadreinfo.appointeditor.common.Person;

public class AppointEditorUrlService {
    private static final Log logger = LogFactory.getLog(AppointEditorUrlService.class);

    public String appointEditorUrl(List<Person> personList) {
        // The cast throws ClassCastException if the remote call returns something other than a
        // String; a null result passes through.
        String appointEditorUrl = (String)HRMServiceHelper.invokeBizService("sihc", "soebs", "IAppointEditService", "appointEditorUrl", new Object[]{personList});
        logger.info("IAppointEditService appointEditorUrl：{}", appointEditorUrl);
        return appointEditorUrl;
    }

    public List<Person> getPersonObject(List<Map<String, Object>> personInfoList) {
        // This is a raw List cast, so element types are not checked here; a wrong element type
        // fails only when an element is read as Person.
        List<Person> personList = (List)HRMServiceHelper.invokeBizService("sihc", "soebs", "IAppointEditService", "getPersonObject", new Object[]{personInfoList});
        logger.info("IAppointEditService getPersonObject：{}", personList);
        return personList;
    }

    public String generateEditor(List<Map<String, Object>> personInfoList) {
        String appointEditorUrl = (String)HRMServiceHelper.invokeBizService("sihc", "soebs", "IAppointEditService", "generateEditor", new Object[]{personInfoList});
        logger.info("IAppointEditService generateEditor：{}", appointEditorUrl);
        return appointEditorUrl;
    }
}
