/*
 * Checks that AppointEditorUrlService hands its three calls to the service registered with
 * DispatchServiceHelper under sihc, soebs and IAppointEditService. The registered class turns name
 * maps into Person objects and builds a URL from the first person, so each expected value can only
 * come from it. The registration is cleared after every test.
 */
package kd.sdk.sihc.soebs.business.service.cadreinfo.appointeditor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import kd.bos.servicehelper.DispatchServiceHelper;
import kd.sdk.sihc.soebs.business.service.cadreinfo.appointeditor.common.Person;

class AppointEditorUrlServiceTest {

    /** The remote sihc/soebs IAppointEditService as the platform serves it. */
    public static class AppointEditService {
        /**
         * Uses only the first person; an empty list throws IndexOutOfBoundsException.
         */
        public String appointEditorUrl(List<Person> persons) {
            return "/editor?persons=" + persons.get(0).getXingMing();
        }

        /**
         * Makes one Person per map in input order, setting only the name read from the key "name".
         */
        public List<Person> getPersonObject(List<Map<String, Object>> infos) {
            List<Person> persons = new ArrayList<>();
            for (Map<String, Object> info : infos) {
                Person person = new Person();
                person.setXingMing((String) info.get("name"));
                persons.add(person);
            }
            return persons;
        }

        /**
         * Chains the two methods above, so for the same maps it returns the URL that the
         * step-by-step calls give.
         */
        public String generateEditor(List<Map<String, Object>> infos) {
            return appointEditorUrl(getPersonObject(infos));
        }
    }

    @AfterEach
    void clearServices() {
        // Without this the registration would still answer calls made in later tests.
        DispatchServiceHelper.clear();
    }

    @Test
    void callsTheRemoteAppointEditService() {
        DispatchServiceHelper.register("sihc", "soebs", "IAppointEditService", new AppointEditService());
        AppointEditorUrlService service = new AppointEditorUrlService();
        List<Map<String, Object>> infos = Collections.singletonList(Collections.singletonMap("name", "张三"));

        List<Person> persons = service.getPersonObject(infos);
        assertEquals("张三", persons.get(0).getXingMing());
        // For a single person the direct path and the chained path give the same URL.
        assertEquals("/editor?persons=张三", service.appointEditorUrl(persons));
        assertEquals("/editor?persons=张三", service.generateEditor(infos));
    }

}
