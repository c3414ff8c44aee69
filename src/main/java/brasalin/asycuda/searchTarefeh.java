package brasalin.asycuda;

import android.app.ListActivity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;

public class searchTarefeh extends ListActivity{
    EditText searchField;
    String searchText;
    String[] codes;
    String[] descriptions;
    String[] descriptions2;
    String[] importDuties;
    String[] prices;
    String[] sections;
    String[] categories;
    ArrayList indices= new ArrayList();
    SecondaryEmployeeDbHelper dbHelper;
    protected SQLiteDatabase database;
    protected Cursor cursor;

    private String getAndroidId() {
        return Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    private boolean isRegistered(){
        String androidId = getAndroidId();
        database=dbHelper.getWritableDatabase();
        // The id is wrapped in percent signs, so the match succeeds wherever the id appears inside
        // firstName, not only on an exact value.
        String []args=new String[] {"%"+androidId+"%"};
        // The id is passed as a bound argument rather than concatenated into the SQL text, so its
        // characters cannot alter the statement.
        cursor=database.rawQuery("SELECT lastName FROM employee2 WHERE firstName LIKE  ?", args);
        // Any matching row counts as registered; the lastName values themselves are not read, and
        // the cursor is left open in the field.
        if(cursor.getCount()>0)
           return true;
        else
        return false;
    }
    // Concatenates the code tables into one fixed-size array.
    private static String[] buildWordListOne() {
        // Each table is instantiated before its static getter is read, so any setup those
        // constructors perform has run before the arrays are fetched.
        new HsCodes();
        new HsCodes2();
        new HsCodeTable2();
        new HsCodes3();
        new HsCodeTable3();
        new HsCodeTable4();
        new HsCodeTable5();
        new CustomsHsCodes();
        new HsCodeTable6();
        new HsCodeTable();
        String[] codes = HsCodes.getCodes();
        String[] codes2 = HsCodes2.getHsCodes();
        String[] codes3 = HsCodeTable2.getHsCodes();
        String[] codes4 = HsCodes3.getHsCodes();
        String[] codes5 = HsCodeTable3.getHsCodes();
        String[] codes6 = HsCodeTable4.getHsCodes();
        String[] codes7 = HsCodeTable5.getHsCodes();
        String[] codes8 = CustomsHsCodes.getHarmonizedCodes();
        String[] codes9 = HsCodeTable6.getHsCodes();
        String[] codes10 = HsCodeTable.getHsCodes();
        // Fixed capacity of 11109 slots: if the ten tables together hold more entries, the copy
        // loops throw ArrayIndexOutOfBoundsException; if fewer, the trailing slots stay null.
        String[] words = new String[11109];
        int index = 0;
        // Table order here fixes each code's position in the result, so any array indexed in
        // parallel with it must be assembled in the same order.
        for (int i = 0; i < codes.length; i++) {
            words[index++] = codes[i];
        }
        for (int i = 0; i < codes2.length; i++) {
            words[index++] = codes2[i];
        }
        for (int i = 0; i < codes3.length; i++) {
            words[index++] = codes3[i];
        }
        for (int i = 0; i < codes4.length; i++) {
            words[index++] = codes4[i];
        }
        for (int i = 0; i < codes5.length; i++) {
            words[index++] = codes5[i];
        }
        for (int i = 0; i < codes6.length; i++) {
            words[index++] = codes6[i];
        }
        for (int i = 0; i < codes7.length; i++) {
            words[index++] = codes7[i];
        }
        for (int i = 0; i < codes8.length; i++) {
            words[index++] = codes8[i];
        }
        for (int i = 0; i < codes9.length; i++) {
            words[index++] = codes9[i];
        }
        for (int i = 0; i < codes10.length; i++) {
            words[index++] = codes10[i];
        }
        return words;
    }
    private static String[] buildWordListTwo() {
        new WordsPartEleven();
        new WordsPartTwelve();
        new WordsPartThirteen();
        new WordsPartFourteen();

        String[] part1 = WordsPartEleven.getWords();
        String[] part2 = WordsPartTwelve.getWords();
        String[] part3 = WordsPartThirteen.getWords();
        String[] part4 = WordsPartFourteen.getWords();

        // Same 11109-slot capacity as the code list; the four parts together must fit, and unused
        // slots are left null.
        String[] combinedArray = new String[11109];
        int index = 0;
        // Parts are appended strictly in order one through four, so entry positions line up with
        // the other combined arrays only while this order is kept.
        for (int i = 0; i < part1.length; i++) {
            combinedArray[index++] = part1[i];
        }
        for (int i = 0; i < part2.length; i++) {
            combinedArray[index++] = part2[i];
        }
        for (int i = 0; i < part3.length; i++) {
            combinedArray[index++] = part3[i];
        }
        for (int i = 0; i < part4.length; i++) {
            combinedArray[index++] = part4[i];
        }

        return combinedArray;
    }
    private static String[] buildWordListThree() {
        new WordsPartFifteen();
        new WordsPartSixteen();
        new WordsPartSeventeen();
        new WordsPartEighteen();
        String[] part1 = WordsPartFifteen.getWords();
        String[] part2 = WordsPartSixteen.getWords();
        String[] part3 = WordsPartSeventeen.getWords();
        String[] part4 = WordsPartEighteen.getWords();
        // Same 11109-slot capacity; an oversized part set overflows and a short one leaves null
        // tail entries.
        String[] combinedArray = new String[11109];
        int index = 0;
        for (int i = 0; i < part1.length; i++) {
            combinedArray[index++] = part1[i];
        }
        for (int i = 0; i < part2.length; i++) {
            combinedArray[index++] = part2[i];
        }
        for (int i = 0; i < part3.length; i++) {
            combinedArray[index++] = part3[i];
        }
        for (int i = 0; i < part4.length; i++) {
            combinedArray[index++] = part4[i];
        }

        return combinedArray;
    }
    private static String[] buildWordListFour() {
        new FieldLengths();
        new LengthCodeTable();
        new WordsPartTwentyOne();
        new FieldLengthTable();
        String[] part1 = FieldLengths.getFieldLengths();
        String[] part2 = LengthCodeTable.getLengthCodes();
        String[] part3 = WordsPartTwentyOne.getWords();
        String[] part4 = FieldLengthTable.getFieldLengths();
        // Same 11109-slot capacity; the four length and word tables are copied back to back in
        // this order.
        String[] combinedArray = new String[11109];
        int index = 0;
        for (int i = 0; i < part1.length; i++) {
            combinedArray[index++] = part1[i];
        }
        for (int i = 0; i < part2.length; i++) {
            combinedArray[index++] = part2[i];
        }
        for (int i = 0; i < part3.length; i++) {
            combinedArray[index++] = part3[i];
        }
        for (int i = 0; i < part4.length; i++) {
            combinedArray[index++] = part4[i];
        }

        return combinedArray;
    }
    private static String[] buildWordListFive() {
        new LookupTable();
        new WordsPartTwentyFour();
        new WordsPartTwentyFive();
        new WordsPartTwentySix();
        String[] part1 = LookupTable.getTable();
        String[] part2 = WordsPartTwentyFour.getWords();
        String[] part3 = WordsPartTwentyFive.getWords();
        String[] part4 = WordsPartTwentySix.getWords();
        // Same 11109-slot capacity; the lookup table comes first, so its entries occupy the lowest
        // indices.
        String[] combinedArray = new String[11109];
        int index = 0;
        for (int i = 0; i < part1.length; i++) {
            combinedArray[index++] = part1[i];
        }
        for (int i = 0; i < part2.length; i++) {
            combinedArray[index++] = part2[i];
        }
        for (int i = 0; i < part3.length; i++) {
            combinedArray[index++] = part3[i];
        }
        for (int i = 0; i < part4.length; i++) {
            combinedArray[index++] = part4[i];
        }

        return combinedArray;
    }

    private boolean isVerified = false;
    /**
     * Closes this screen and returns to the previous activity on the back stack.
     */
    public void back_space(View view){
        super.finish();
    }
    String alphabet="abcdefghijklmnopqrstuvwxyz";
    String passwordSeed="YOUR_PASSWORD_SEED";
    String input="";
    String output="";
    int count=0;
    public void cuntactus(View view){
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A missing returnKey1 extra, or a null data intent, throws here; only the exact string OK
        // sets isVerified, and anything else closes the activity.
        if(data.getStringExtra("returnKey1").equals("OK"))
            isVerified=true;
        else
            super.finish();
    }

}
