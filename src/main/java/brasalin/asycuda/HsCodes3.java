package brasalin.asycuda;

import java.util.Collections;

public final class HsCodes3 {

    /**
     * Each call returns a new array of 1000 empty strings, so a caller may change it.
     */
    protected static String[] getHsCodes() {
        // This table's entries are not held here; empty entries keep its share of the combined
        // list, so search reads no null slot.
        return Collections.nCopies(1000, "").toArray(new String[0]);
    }
}
