package kd.sdk.sihc.soebs.business.service.cadreinfo.appointeditor;

import java.util.Map;

/**
 * A fixed-output IAppointEditorService: generateResume ignores its parameters and returns the same
 * string literal.
 */
public class IAppointEditorServiceTest implements IAppointEditorService {
    @Override
    public String generateResume(Map<String, Object> editorParam) {
        return "1111";
    }
}
