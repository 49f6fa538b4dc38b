/*
 * Stand-in for the ERP platform's form show parameter: the form to open, its custom parameters
 * and its open style, held for the view to read.
 */
package kd.bos.form;

import java.util.HashMap;
import java.util.Map;

public class FormShowParameter {

    private String formId;

    private final Map<String, Object> customParams = new HashMap<>();

    private final OpenStyle openStyle = new OpenStyle();

    public String getFormId() {
        return formId;
    }

    public void setFormId(String formId) {
        this.formId = formId;
    }

    public Map<String, Object> getCustomParams() {
        return customParams;
    }

    public void setCustomParam(String name, Object value) {
        customParams.put(name, value);
    }

    public OpenStyle getOpenStyle() {
        return openStyle;
    }
}
