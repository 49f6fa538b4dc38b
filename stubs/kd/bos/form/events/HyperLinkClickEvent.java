/*
 * Stand-in for the ERP platform's hyperlink click event: its source is the control clicked.
 */
package kd.bos.form.events;

import java.util.EventObject;

public class HyperLinkClickEvent extends EventObject {

    public HyperLinkClickEvent(Object source) {
        super(source);
    }
}
