/*
 * A contract for building a resume string from a map of editor parameters.
 */
package kd.sdk.sihc.soebs.business.service.cadreinfo.appointeditor;

import java.util.Map;

public interface IAppointEditorService {

     String generateResume(Map<String,Object> editorParam);
}
