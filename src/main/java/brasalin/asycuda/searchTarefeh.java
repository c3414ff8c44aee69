/*
 * Lets a user look up tariff rows by words in the goods description or by the leading digits of
 * the code, then opens a details screen for the chosen row. onCreate joins many static string
 * tables into parallel arrays of 11109 entries, so one row number picks the code, description,
 * priority, import duty and permit string at the same position. search fills the list only when
 * the employee2 table holds a row whose firstName contains this device's ANDROID_ID, and it
 * records each hit's row number in indices. onListItemClick turns the clicked list position back
 * into that row number, builds a multi-line text from the arrays and passes it, with the
 * four-character chapter, to goodsdetails. The arrays must be built before either handler runs.
 */
package brasalin.asycuda;

import android.app.ListActivity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import java.util.ArrayList;
import java.util.Arrays;

import brasalin.gy01.R;

public class searchTarefeh extends ListActivity{
    EditText searchField;
    String searchText;
    /**
     * Parallel arrays filled in onCreate. The entry at row i of each array belongs to the same
     * tariff row, which is why search and onListItemClick read all of them with one index.
     */
    String[] codes;
    String[] descriptions;
    String[] priorities;
    String[] importDuties;
    String[] standards;
    String[] permits;
    String[] preferentialTariffs;
    /**
     * Holds row numbers as Strings, indexed by list position. Each entry is parsed to an int that
     * indexes the parallel arrays above.
     */
    ArrayList indices= new ArrayList();
    /**
     * Opened in isRegistered and search. Each query reuses the database and cursor fields, and
     * each cursor is closed right after its count is read, before the next query replaces it.
     */
    SecondaryEmployeeDbHelper dbHelper;
    protected SQLiteDatabase database;
    protected Cursor cursor;

    /**
     * Reads the per-device ANDROID_ID from secure settings. The registration checks look for this
     * value inside employee2.firstName.
     */
    private String getAndroidId() {
        return Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    private boolean isRegistered(){
        String androidId = getAndroidId();
        database=dbHelper.getWritableDatabase();
        // The % wildcards on both sides mean a firstName only has to contain the ID somewhere, not
        // equal it.
        String []args=new String[] {"%"+androidId+"%"};
        cursor=database.rawQuery("SELECT lastName FROM employee2 WHERE firstName LIKE  ?", args);
        // Any matching row counts as registered; the lastName values themselves are not read.
        int rows=cursor.getCount();
        cursor.close();
        if(rows>0)
           return true;
        else
        return false;
    }
    // Concatenates the code tables into one fixed-size array.
    private static String[] buildCodes() {
        // Each table class is instantiated and the object is dropped. The getters below are called
        // on the class, so the result comes only from their static return values.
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
        // The target has a fixed 11109 slots and the tables are copied back to back in this order,
        // so a code's row number is its offset in the concatenation. Tables totalling more than
        // 11109 entries throw ArrayIndexOutOfBoundsException, and fewer leave the trailing slots
        // null.
        String[] words = new String[11109];
        int index = 0;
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
    /**
     * Builds the description column the same way as buildCodes, from four word tables. The order
     * of the parts decides which row each description lands on, so reordering them would pair
     * descriptions with other codes.
     */
    private static String[] buildDescriptions() {
        new WordsPartEleven();
        new WordsPartTwelve();
        new WordsPartThirteen();
        new WordsPartFourteen();

        String[] part1 = WordsPartEleven.getWords();
        String[] part2 = WordsPartTwelve.getWords();
        String[] part3 = WordsPartThirteen.getWords();
        String[] part4 = WordsPartFourteen.getWords();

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
    /**
     * Builds the priority column with the same fixed size and back-to-back copy. onListItemClick
     * shows it under its own label in the details text.
     */
    private static String[] buildPriorities() {
        new WordsPartFifteen();
        new WordsPartSixteen();
        new WordsPartSeventeen();
        new WordsPartEighteen();
        String[] part1 = WordsPartFifteen.getWords();
        String[] part2 = WordsPartSixteen.getWords();
        String[] part3 = WordsPartSeventeen.getWords();
        String[] part4 = WordsPartEighteen.getWords();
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
    /**
     * Builds the import duty column from four tables whose getters carry other names. Only their
     * order and total length matter to the row alignment.
     */
    private static String[] buildImportDuties() {
        new FieldLengths();
        new LengthCodeTable();
        new WordsPartTwentyOne();
        new FieldLengthTable();
        String[] part1 = FieldLengths.getFieldLengths();
        String[] part2 = LengthCodeTable.getLengthCodes();
        String[] part3 = WordsPartTwentyOne.getWords();
        String[] part4 = FieldLengthTable.getFieldLengths();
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
    /**
     * Builds the permits column. Its entries hold the short tokens that onListItemClick expands
     * into readable permit texts.
     */
    private static String[] buildPermits() {
        new LookupTable();
        new WordsPartTwentyFour();
        new WordsPartTwentyFive();
        new WordsPartTwentySix();
        String[] part1 = LookupTable.getTable();
        String[] part2 = WordsPartTwentyFour.getWords();
        String[] part3 = WordsPartTwentyFive.getWords();
        String[] part4 = WordsPartTwentySix.getWords();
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
     * Bound as a view click handler (public, with one View argument). It simply finishes the
     * activity.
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
        if(data.getStringExtra("returnKey1").equals("OK"))
            isVerified=true;
        else
            super.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The arrays are rebuilt on every creation, before any search or click can index them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.searchtarefeh);
        searchField = (EditText) findViewById(R.id.searchField);
        dbHelper = new SecondaryEmployeeDbHelper(this);
        codes = buildCodes();
        descriptions = buildDescriptions();
        priorities = buildPriorities();
        importDuties = buildImportDuties();
        permits = buildPermits();
        // No table holds standards or preferential tariffs, so their lines stay out of the details.
        standards = new String[11109];
        Arrays.fill(standards, "");
        // Both fields now reference the same all-empty array, so both of their details lines are
        // always skipped, and a change made through one field is seen through the other.
        preferentialTariffs = standards;
    }

	@Override
	public void onListItemClick(final ListView l, final View v,
			final int position, final long id) {
		// The chapter is the first four characters of the code: for example, 01012100 gives 0101.
		// Codes of three or fewer characters leave it empty.
		String chapter = "";
		if (codes[Integer.parseInt((String) indices.get(position))].length() > 3)
			chapter = codes[Integer.parseInt((String) indices.get(position))]
					.substring(0, 4);

		// indices holds the row number for this list position as a String, and every array is read
		// at that same row. In the permit expansion below, each replace runs over the whole string
		// in sequence, so tokens that begin another token come later: mjvz96 is replaced before
		// mjvz and atmis before atmi. In the other order, mjvz96 would become the mjvz text
		// followed by 96.
		String des = "\r\n" + "تعرفه :"
				+ codes[Integer.parseInt((String) indices.get(position))];
		// The code, description, priorities and importDuties lines are always added, even when
		// empty. Only the later fields are skipped when blank.
		des = des
				+ "\r\n"
				+ "شرح کالا:"
				+ descriptions[Integer.parseInt((String) indices.get(position))];
		des = des
				+ "\r\n"
				+ "اولویت :"
				+ priorities[Integer.parseInt((String) indices
						.get(position))];
		des = des
				+ "\r\n"
				+ "حقوق ورودی :"
				+ importDuties[Integer.parseInt((String) indices.get(position))];
		// A null entry here, or in permits or preferentialTariffs, would throw rather than be
		// skipped. Only the empty string is treated as absent.
		if (!standards[Integer.parseInt((String) indices.get(position))]
				.equals(""))
			des = des
					+ "\r\n"
					+ "استاندارد :"
					+ standards[Integer.parseInt((String) indices.get(position))];

		// Expand the permit codes into their readable descriptions
		if (!permits[Integer.parseInt((String) indices.get(position))]
				.equals(""))
			des = des
					+ "\r\n"
					+ "مجوزها :"
					+ permits[Integer.parseInt((String) indices.get(position))]
							.replace("mjvz96",
									"این تعرفه امسال اضافه شده و مجوز و استانداردش مشخص نیست اما بهتر است به تعرفه های اطرافش نگاهی بیاندازید  \r\n")
							.replace(
									"mjvz",
									"این تعرفه امسال اضافه شده و مجوز و استانداردش مشخص نیست اما بهتر است به تعرفه های اطرافش نگاهی بیاندازید  \r\n")
							.replace("ddd", "بهداشت\r\n")
							.replace("eee", "قرنطینه دامی\r\n")
							.replace("fff", "دامپزشکی\r\n")
							.replace("ggg", "قرنطینه نباتی\r\n")

							.replace("hhh", "انرژی اتمی\r\n")
							.replace("iii",
									"درصورت شمول کنوانسیون بازل -محیط زیست \r\n")
							.replace("jjj", "مخرب اوزون\r\n")
							.replace("kkk", "محیط زیست\r\n")
							.replace("lll", "نفت\r\n")
							.replace("mmm", "نظارت بر دخانیات\r\n")
							.replace("nnn", "امور اقتصادی و دارایی\r\n")
							.replace("ooo",
									"کانون پرورش فکری کودکان و نوجوانان\r\n")
							.replace("ppp", "فرهنگ و ارشاد اسلامی \r\n")
							.replace("qqq", "بانک مرکزی\r\n")

							.replace("rrr", "تجهیز ات پزشکی\r\n")
							.replace("sss", "جهاد کشاورزی\r\n")
							.replace("ttt",
									"در صورت  قابلیت  انفجار - وزارت دفاع وپشتیبانی نیروهای مسلح \r\n")
							.replace("uuu", "ارتباطات و فناوری اطلاعات\r\n")
							.replace("vvv", "میراث فرهنگی\r\n")
							.replace("www",
									"وزارت امور خارجه (سلاح های شیمیایی)\r\n")
							.replace("xxx", "ممنوع\r\n")
							.replace("yyy", "وزارت صمت\r\n")
							.replace(
									"zzz",
									"ورود محصولات مشمول این فصل از حیوانات حرام گوشت ویا از حیوانات حلال گوشت به طریق ذبح غیر اسلامی ممنوع است.\r\n")
							.replace(
									"aaa",
									"ورود ماهی غیر زینتی برای اصلاح نژادو تکثیر وپرورش با موافقت وزارت صنعت،معدن و تجارت وجهاد کشاورزی می باشد\r\n")
							.replace(
									"abab",
									"ورود بذر و نباتات که در اسناد صدور کشور مبدا مشخصات دست ورزی شده محسوب می شوند یعنی با تغییرات ژنتیکی تولید شده اند از لحاظ بررسی خطرات زیست محیطی به تایید سازمان حفاظت محیط \r\n")
							.replace("acac",
									"ورود محصولات غیر شرعی مشمول این فصل ( به استثنای ردیف 2201،2202،2209) ممنوع می باشد\r\n")
							.replace("adad",
									"ورود فرآوردهای مشمول این فصل از خون وحیوانات حرام گوشت ممنوع است\r\n")
							.replace(
									"aeae",
									"ورود پوست وچرم وپشم و مو از حیوانات حرام گوشت و همچنین از حیوانات حلال گوشت ذبح شده بطریق غیر اسلامی ممنوع است\r\n")
							.replace("afaf",
									"ورود انواع کاغذ این فصول دارای علامت رسمی دولتی به صورت واتر مارک موکول به موافقت وزارت امور اقتصادی ودارایی می باشد\r\n")
							.replace("agag",
									"ورود لباس و سایر اشیاء مستعمل  این فصول ممنوع  و موکول به ارائه قبلی گواهی بهداشت از وزارت بهداشت واموزش پزشکی است\r\n")
							.replace(
									"ahah",
									"ورود کالا های سرما ساز و کمپرسور های سرما ساز دارای کلرو فلور وکرین CFC11 وCFC12 ممنوع است\r\n")
							.replace("aiai",
									"ورود اقلام نظامی و انتظامی این فصل موکول به موافقت  وزارت دفاع  و پشتیبانی نیرو های مسلح میباشد\r\n")
							.replace(
									"ajaj",
									"ورود پرنده های بدون سرنشین مشمول این فصل(88) منوط به موافقت وزارت دفاع وپشتیبانی نیروهای مسلح می باشد\r\n")
							.replace("akak", "سازمان هواپیمایی کشوری\r\n")
							.replace(
									"alal",
									"ورود فیلمهای سینمائی موکول به موافقت وزارت فرهنگ وارشاد اسلامی میباشد \r\n")
							.replace(
									"amam",
									"ورود خودرو، کامیون،موتورسیکلت، ماشین الات راهسازی مشمول قانون خودرو موکول به ابلاغ ضوابط فنی به گمرکات اختصاصی ترخیص خودرو، توسط این مرکز می باشد\r\n")
							.replace("atmis",
									"در صورت ترانزیت هم مجوز انرژی اتمی می خواهد\r\n")
							.replace("atmi",
									"لامپ های ماوراء بنفش یا مادون قرمز مجوز انرژی اتمی\r\n")
							.replace("chsb",
									"چسب برای مصارف بهداشتی مشمول مجوز بهداشت میباشد\r\n")
							.replace("srfn",
									"صرفا پاک کننده های مواد چسبنده مشمول استاندارد میباشد\r\n")
							.replace(
									"vdfa",
									"ورود وخروج مواد انفجاری این فصل موکول به موافقت وزارت دفاع میباشد و پیش پلیمرهای از ردیف 3901 تا 3913 مشمول اخذ مجوز وزارت امور خارجه ومحیط زیست میباشد\r\n")
							.replace("zist",
									"ورود فقط توسط واحدهای تولید کننده سرب ثانویه با تایید سازمان حفاظت محیط زیست مجاز است\r\n")
							.replace("xmr",
									"صرفا خمیر جهت سرگرمی کودکان نیاز به اخذ مجوز دارد \r\n")
							.replace("ppss", "صرفا پسماندها  مشمول کموانسیون بازل می باشد\r\n")
							.replace("xhxh", "دستگاه برنزه کننده پوست ممنوع\r\n")
							.replace(
									"atomiss",
									"برای ترخیص و ترانزیت  مجوز انرژی اتمی می خواهد اما برای ورود محوز نیاز نیست\r\n");

		// Like the standard and permit lines, this line is left out entirely when the value is empty.
		if (!preferentialTariffs[Integer.parseInt((String) indices.get(position))]
				.equals(""))
			des = des
					+ "\r\n"
					+ "ترجیحی :"
					+ preferentialTariffs[Integer.parseInt((String) indices
							.get(position))];

		// goodsdetails receives the chapter as EXTRA_TEXT and the whole details text as
		// EXTRA_SUBJECT.
		final Intent sendIntent = new Intent(this, goodsdetails.class);
		sendIntent.putExtra(Intent.EXTRA_TEXT, chapter);
		sendIntent.putExtra(Intent.EXTRA_SUBJECT, des);
		startActivity(sendIntent);

	}


            /**
             * Runs the search for the query in searchField and replaces the list contents. Nothing
             * changes unless employee2 has a row whose firstName contains the device ID. The check
             * is made here, then through isRegistered before and after the search, and once more
             * before the description loop.
             */
            public void search(View v){

                String ands =getAndroidId();
                database = dbHelper.getWritableDatabase();
                cursor = database.rawQuery("SELECT lastName FROM employee2 WHERE firstName LIKE  ?",
                        new String[]{"%"+ ands +"%"});
                int rows=cursor.getCount();
                cursor.close();

                if(rows>0) {


                    if (this.isRegistered()) {


                        // strings holds the display text and indices the matching row numbers.
                        // They are added together, so list position p maps to row indices.get(p),
                        // and both are cleared so a new search never keeps old hits.
                        ArrayList strings = new ArrayList();
                        RadioButton rb = (RadioButton) findViewById(R.id.radio1);

                        strings.clear();
                        indices.clear();

                        // radio1 selects the description word search. Otherwise the input is taken
                        // as the start of a code.
                        if (rb.isChecked()) {


                            String string1 = "";
                            String string2 = "";
                            String string3 = "";
                            String string4 = "";
                            String string5 = "";
                            String x = searchField.getText().toString();
                            // Normalise Arabic letters to Persian ones and map doubled letters
                            // to the Persian letters missing from the keyboard
                            x=x.replace('ي', 'ی');
                            x=x.replace('ك', 'ک');
                            // Doubled letters are turned into single Persian letters after the
                            // Arabic forms are normalised, so typing کک yields گ.
                            x=x.replace("کک", "گ");
                            x=x.replace("زز", "ژ");
                            x=x.replace("بب", "پ");
                            x=x.replace("جج", "چ");
                            // Only the first five space-separated words are used, and any further
                            // words are ignored. Unused words stay empty, and because every string
                            // contains the empty string, they match any description. Two spaces in
                            // a row also yield an empty word.
                            String[] m = x.split(" ");
                            if (m.length > 0) string1 = m[0];
                            if (m.length > 1) string2 = m[1];
                            if (m.length > 2) string3 = m[2];
                            if (m.length > 3) string4 = m[3];
                            if (m.length > 4) string5 = m[4];


                            String ands2 = this.getAndroidId();
                            database = dbHelper.getWritableDatabase();
                            cursor = database.rawQuery("SELECT lastName FROM employee2 WHERE firstName LIKE  ?",
                                    new String[]{"%" + ands2 + "%"});
                            int startIndex=0;

                            // Without a matching row the loop below does not run
                            if(cursor.getCount()<=0) {
                                // Setting the start to the array length means the loop bound is
                                // already met.
                                startIndex=descriptions.length;

                            }
                            cursor.close();
                            for (int i = startIndex; i < descriptions.length; ++i) {

                                // All five words must appear, in any order and anywhere in the
                                // text. For example, the input a b matches any description
                                // containing both a and b.
                                if (descriptions[i].contains(string1) && descriptions[i].contains(string2) && descriptions[i].contains(string3) && descriptions[i].contains(string4) && descriptions[i].contains(string5)) {
                                    String d=descriptions[i];
                                    // Only the displayed copy is changed: Persian yeh goes back to
                                    // the Arabic form and ^ becomes a line break, while
                                    // descriptions keeps its text.
                                    d=d.replace('ی','ي');
                                    d=d.replace("^","\r\n");
                                    strings.add(codes[i] + "\r\n" + d);
                                    indices.add("" + i);
                                }

                            }
                        } else {
                            String string = searchField.getText().toString();
                            // Taking a prefix of the input's length and testing contains amounts
                            // to a prefix match: input 8703 matches 87032310 but not 18703000, and
                            // an empty input matches every code. Codes shorter than the input are
                            // skipped before substring could throw.
                            for (int i = 0; i < codes.length; ++i) {
                                if (codes[i].length() >= string.length()) {
                                    if (codes[i].substring(0, string.length()).contains(string)) {
                                        // In this mode the description's // marks become line
                                        // breaks, unlike the ^ handling in the word search.
                                        String d=descriptions[i].replace("//","\r\n");

                                        strings.add(codes[i] + "\r\n" + d);
                                        indices.add("" + i);
                                    }
                                }

                            }
                        }


                        if (this.isRegistered()) {
                            // Each list item is the code, a line break, then the description,
                            // shown through the goods_list row layout.
                            setListAdapter(new ArrayAdapter<String>(this, R.layout.goods_list, strings));
                        }

                    }
                }
                }
}
