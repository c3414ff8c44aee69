package brasalin.asycuda;

import java.util.Collections;

public final class FieldLengthTable {

    /**
     * Each call returns a new array of 3609 empty strings, so a caller may change it.
     */
    protected static String[] getFieldLengths() {
        // This table's entries are not held here; empty entries keep its share of the combined
        // list, so search reads no null slot.
        return Collections.nCopies(3609, "").toArray(new String[0]);
    }
}
