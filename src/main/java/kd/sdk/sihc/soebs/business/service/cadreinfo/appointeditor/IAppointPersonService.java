/*
 * A contract that takes a list of Person objects and returns a list of Person objects.
 */
package kd.sdk.sihc.soebs.business.service.cadreinfo.appointeditor;

import java.util.List;

import kd.sdk.sihc.soebs.business.service.cadreinfo.appointeditor.common.Person;

public interface IAppointPersonService {

     List<Person> generatePerson(List<Person> personList);
}
