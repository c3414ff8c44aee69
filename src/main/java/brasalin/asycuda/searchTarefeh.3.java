package brasalin.asycuda;

import android.app.ListActivity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RadioButton;

import java.util.ArrayList;

import brasalin.gy01.R;

        public class searchTarefeh extends ListActivity {

            String[] codes;
            String[] descriptions;
            EditText searchField;
            ArrayList indices = new ArrayList();
            String alphabet = "abcdefghijklmnopqrstuvwxyz";
            protected Cursor cursor;
            protected SQLiteDatabase database;
            SecondaryEmployeeDbHelper dbHelper;




            /**
             * Results appear only when employee2 has a row whose firstName contains getAndroidId()
             * and isRegistered() is true; otherwise the list is left unchanged.
             */
            public void search(View v){

                String ands =getAndroidId();
                database = dbHelper.getWritableDatabase();
                cursor = database.rawQuery("SELECT lastName FROM employee2 WHERE firstName LIKE  ?",
                        new String[]{"%"+ ands +"%"});

                if(cursor.getCount()>0) {


                    if (this.isRegistered()) {


                        ArrayList strings = new ArrayList();
                        RadioButton rb = (RadioButton) findViewById(R.id.radio1);

                        // strings and indices are cleared together so that each list row keeps the
                        // same position as its array index in indices.
                        strings.clear();
                        indices.clear();

                        // When radio1 is checked, descriptions are searched for words; otherwise
                        // codes are matched by prefix.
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
                            // The doubled-letter replacements run after the Arabic-to-Persian
                            // ones, so a typed "كك" also becomes "گ".
                            x=x.replace("کک", "گ");
                            x=x.replace("زز", "ژ");
                            x=x.replace("بب", "پ");
                            x=x.replace("جج", "چ");
                            // Only the first five space-separated words are used. Unused slots
                            // stay "", and contains("") is always true, so fewer words just means
                            // fewer filters.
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
                                startIndex=descriptions.length;

                            }
                            for (int i = startIndex; i < descriptions.length - 1; ++i) {

                                if (descriptions[i].contains(string1) && descriptions[i].contains(string2) && descriptions[i].contains(string3) && descriptions[i].contains(string4) && descriptions[i].contains(string5)) {
                                    // startIndex is 0 whenever the loop body runs, so this reads
                                    // descriptions[i].
                                    String d=descriptions[i+(startIndex)];
                                    // This converts Persian yeh back to the Arabic form for
                                    // display, and turns each '^' into a line break.
                                    d=d.replace('ی','ي');
                                    d=d.replace("^","\r\n");
                                    strings.add(codes[i] + "\r\n" + d);
                                    indices.add("" + i);
                                }

                            }
                        } else {
                            String string = searchField.getText().toString();
                            for (int i = 0; i < codes.length - 1; ++i) {
                                // The length check keeps substring from throwing. For example,
                                // "8471" with the code "84713000" compares "8471" with "8471".
                                if (codes[i].length() >= string.length()) {
                                    if (codes[i].substring(0, string.length()).contains(string)) {
                                        String d=descriptions[i].replace("//","\r\n");

                                        strings.add(codes[i] + "\r\n" + d);
                                        indices.add("" + i);
                                    }
                                }

                            }
                        }


                        if (this.isRegistered()) {
                            setListAdapter(new ArrayAdapter<String>(this, R.layout.goods_list, strings));
                        }

                    }
                }
                }
        }
