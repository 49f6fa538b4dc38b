/*
 * Static pass-throughs to TX that return a TXHandle the caller must close; required joins an
 * enclosing transaction, and requiresNew asks for a separate one.
 */
package kd.fi.ar.util;

import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;

public class TxInvoker {

    public static TXHandle requiresNew(final String tag) {
        return TX.requiresNew(tag);
    }

    public static TXHandle required(final String tag) {
        return TX.required(tag);
    }

    public static TXHandle required() {
        return TX.required();
    }

}
