package brasalin.asycuda;

import java.util.Collections;

public final class WordsPartTwelve {

    /**
     * Each call returns a new array of 2500 empty strings, so a caller may change it.
     */
    protected static String[] getWords() {
        // This table's entries are not held here; empty entries keep its share of the combined
        // list, so search reads no null slot.
        return Collections.nCopies(2500, "").toArray(new String[0]);
    }
}
