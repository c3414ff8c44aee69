/*
 * Builds a searchable list of text records for a list screen and opens a detail screen for the one
 * the user taps. onCreate copies four groups of string arrays into the fixed-size arrays WC1, WC2,
 * WC3 and FC, turning each "~" into a line break and storing the filled length in c1 to c4. search
 * first checks that the device id is registered in a local SQLite table, then keeps each record
 * that contains every typed word. It splits the matches into fields, turns coded fields into
 * readable labels with the static helpers and shows the results in m1. onCreate must run before
 * search, since search reads the arrays, the counters and dbHelper that it sets.
 */
package brasalin.asycuda;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;

import data.DataBlock1Part1;
import data.DataBlock1Part2;
import data.DataBlock1Part3;
import data.DataBlock1Part4;
import data.DataBlock1Part5;
import data.DataBlock1Part6;
import data.DataBlock2Part1;
import data.DataBlock2Part2;
import data.DataBlock2Part3;
import data.DataBlock2Part4;
import data.DataBlock2Part5;
import data.DataBlock3Part1;
import data.DataBlock3Part2;
import data.DataBlock3Part3;
import data.DataBlock3Part4;
import data.DataBlock3Part5;
import data.DataBlock3Part6;
import data.DataBlock4Part1;
import data.DataBlock4Part2;
import data.DataBlock4Part3;
import data.DataBlock4Part4;
import data.DataBlock4Part5;
import data.DataBlock4Part6;

import brasalin.gy01.R;

public class arzeshTSC extends ListActivity {
    /**
     * Shared by CheckID, which opens the database and runs the query on each call and closes the
     * cursor before returning.
     */
    protected SQLiteDatabase db;
    SecondaryEmployeeDbHelper dbHelper;
    protected Cursor cursor;
    /**
     * Backing list for the adapter. A tapped row's position indexes straight into it, so its order
     * must match the order shown.
     */
    ArrayList m1 = new ArrayList();
    /**
     * Cleared at the start of each search but never filled in the shown code.
     */
    ArrayList m2 = new ArrayList();
    /**
     * The search box. search reads its words and onKeyDown writes into it.
     */
    EditText t;
    String query;
    /**
     * Each record array is sized 30000 and filled only up to its counter (c1 for WC1, c2 for WC2,
     * c3 for WC3, c4 for FC). Slots past the counter stay null.
     */
    String[] WC1;
    String[] WC2;
    String[] WC3;
    String[] FC;
    String[] WC4;
    String alphabet="abcdefghijklmnopqrstuvwxyz";
    String passphrase="PASSPHRASE_PLACEHOLDER";
    String query_db="";
    String tt="";

      /**
       * Sets up the views and the database helper, then builds the four record arrays. Everything
       * runs on the UI thread before the screen appears.
       */
      @Override
      public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.arzeshtsc);
        // Lets the list filter its rows as the user types while the list has focus.
        getListView().setTextFilterEnabled(true);
        t=(EditText)findViewById(R.id.editText1);
         query="";
         query_db="";
         Button btnGo = (Button) findViewById(R.id.searchButton);
 	    // The same local is reused for the second button. Both labels are fixed strings set in
 	    // code rather than in the layout.
 	    btnGo.setText("     \u062c\u0633\u062a\u062c\u0648     ");
 	    // Must exist before search runs, because CheckID calls getWritableDatabase on it.
 	    dbHelper = new SecondaryEmployeeDbHelper(this);
         btnGo = (Button) findViewById(R.id.button4);
  	    btnGo.setText("     \u0628\u0627\u0632\u06af\u0634\u062a     ");
  	    
  	    // The instances are built and then discarded. The loops below read only the local part
  	    // arrays.
  	    new DataBlock1Part1();
	    new DataBlock1Part2();
	    new DataBlock1Part3();
	    new DataBlock1Part4();
	    new DataBlock1Part5();
	    new DataBlock1Part6();
        String[] WC1P1=new String[0];
        String[] WC1P2=new String[0];
        String[] WC1P3=new String[0];
        String[] WC1P4=new String[0];
        String[] WC1P5=new String[0];
        String[] WC1P6=new String[0];
        // Fixed capacity. If the parts together hold more than 30000 entries, the copy throws
        // ArrayIndexOutOfBoundsException.
        String[] temp1 = new String[30000];
        int i=0;
        // Parts 4, 5 and 6 are copied before parts 1, 2 and 3. This order fixes where each record
        // lands in WC1 and so where it appears among the search results.
        for(int j=0 ;j<WC1P4.length;j++){
        	// Each "~" becomes "\r\n". search later splits on "\r", so for example "A~B~C" becomes
        	// "A\r\nB\r\nC" and splits into "A", "\nB" and "\nC".
        	temp1[i]=WC1P4[j].replace("~", "\r\n");
        	i++;
        }
        for(int j=0 ;j<WC1P5.length;j++){
        	temp1[i]=WC1P5[j].replace("~", "\r\n");
        	i++;
        }
        for(int j=0 ;j<WC1P6.length;j++){
        	temp1[i]=WC1P6[j].replace("~", "\r\n");
        	i++;
        }
        for(int j=0 ;j<WC1P1.length;j++){
        	temp1[i]=WC1P1[j].replace("~", "\r\n");
        	i++;
        }
        for(int j=0 ;j<WC1P2.length;j++){
        	temp1[i]=WC1P2[j].replace("~", "\r\n");
        	i++;
        }
        for(int j=0 ;j<WC1P3.length;j++){
        	temp1[i]=WC1P3[j].replace("~", "\r\n");
        	i++;
        }
        
        // Number of filled slots in WC1. search loops only up to this count, so it never reads the
        // null tail of the array.
        c1=i;
        WC1=temp1;
        
        // The constructed instances are discarded here as well. Unlike the first group, these five
        // parts are copied in order 1 to 5.
        new DataBlock2Part1();
  	    new DataBlock2Part2();
  	    new DataBlock2Part3();
  	    new DataBlock2Part4();
  	    new DataBlock2Part5();
  	    
          String[] WC2P1=new String[0];
          String[] WC2P2=new String[0];
          String[] WC2P3=new String[0];
          String[] WC2P4=new String[0];
          String[] WC2P5=new String[0];

          // Same 30000 limit and "~" rule as the first group. i is reset to 0 so copying starts at
          // slot 0 of the new array.
          String[] temp2 = new String[30000];
          i=0;
          for(int j=0 ;j<WC2P1.length;j++){
          	temp2[i]=WC2P1[j].replace("~", "\r\n");
          	i++;
          }
          for(int j=0 ;j<WC2P2.length;j++){
          	temp2[i]=WC2P2[j].replace("~", "\r\n");
          	i++;
          }
          for(int j=0 ;j<WC2P3.length;j++){
          	temp2[i]=WC2P3[j].replace("~", "\r\n");
          	i++;
          }
          for(int j=0 ;j<WC2P4.length;j++){
          	temp2[i]=WC2P4[j].replace("~", "\r\n");
          	i++;
          }
          for(int j=0 ;j<WC2P5.length;j++){
          	temp2[i]=WC2P5[j].replace("~", "\r\n");
          	i++;
          }
          
          // Bound for the second search pass.
          c2=i;
          WC2=temp2;
          
          // Six parts, again constructed and discarded, then copied in order 1 to 6.
          new DataBlock3Part1();
    	    new DataBlock3Part2();
    	    new DataBlock3Part3();
    	    new DataBlock3Part4();
    	    new DataBlock3Part5();
    	    new DataBlock3Part6();
    	    
            String[] WC3P1=new String[0];
            String[] WC3P2=new String[0];
            String[] WC3P3=new String[0];
            String[] WC3P4=new String[0];
            String[] WC3P5=new String[0];
            String[] WC3P6=new String[0];

            String[] temp3 = new String[30000];
            i=0;
            for(int j=0 ;j<WC3P1.length;j++){
            	temp3[i]=WC3P1[j].replace("~", "\r\n");
            	i++;
            }
            for(int j=0 ;j<WC3P2.length;j++){
            	temp3[i]=WC3P2[j].replace("~", "\r\n");
            	i++;
            }
            for(int j=0 ;j<WC3P3.length;j++){
            	temp3[i]=WC3P3[j].replace("~", "\r\n");
            	i++;
            }
            for(int j=0 ;j<WC3P4.length;j++){
            	temp3[i]=WC3P4[j].replace("~", "\r\n");
            	i++;
            }
            for(int j=0 ;j<WC3P5.length;j++){
            	temp3[i]=WC3P5[j].replace("~", "\r\n");
            	i++;
            }
            
            for(int j=0 ;j<WC3P6.length;j++){
            	temp3[i]=WC3P6[j].replace("~", "\r\n");
            	i++;
            }
            // Bound for the third search pass over WC3.
            c3=i;
            WC3=temp3;
            
            
            // This fourth group fills FC, not WC4. Its filled length goes into c4.
            new DataBlock4Part1();
    	    new DataBlock4Part2();
    	    new DataBlock4Part3();
    	    new DataBlock4Part4();
    	    new DataBlock4Part5();
    	    new DataBlock4Part6();
    	    
            String[] FCP1=new String[0];
            String[] FCP2=new String[0];
            String[] FCP3=new String[0];
            String[] FCP4=new String[0];
            String[] FCP5=new String[0];
            String[] FCP6=new String[0];

            String[] temp4 = new String[30000];
            i=0;
            for(int j=0 ;j<FCP1.length;j++){
            	temp4[i]=FCP1[j].replace("~", "\r\n");
            	i++;
            }
            for(int j=0 ;j<FCP2.length;j++){
            	temp4[i]=FCP2[j].replace("~", "\r\n");
            	i++;
            }
            for(int j=0 ;j<FCP3.length;j++){
            	temp4[i]=FCP3[j].replace("~", "\r\n");
            	i++;
            }
            for(int j=0 ;j<FCP4.length;j++){
            	temp4[i]=FCP4[j].replace("~", "\r\n");
            	i++;
            }
            for(int j=0 ;j<FCP5.length;j++){
            	temp4[i]=FCP5[j].replace("~", "\r\n");
            	i++;
            }
            
            for(int j=0 ;j<FCP6.length;j++){
            	temp4[i]=FCP6[j].replace("~", "\r\n");
            	i++;
            }
            // The fourth search pass uses c4 as the bound for FC.
            c4=i;
            FC=temp4;

	    
      }
      
      
      
      // Replaces the "smnsmn" marker with the notice that this id is no longer listed.
      private static String markDelisted(String decoded) {
    	  
    	  String res="";
    	  // String.replace changes every occurrence of the marker. An id without the marker comes
    	  // back unchanged.
    	  res=decoded.replace("smnsmn", "\u0627\u06cc\u0646 \u0634\u0646\u0627\u0633\u0647 \u0642\u0628\u0644\u0627 \u062f\u0631 \u0633\u0627\u06cc\u062a \u062a\u06cc \u0627\u0633 \u0633\u06cc \u06af\u0645\u0631\u06a9 \u0645\u0648\u062c\u0648\u062f \u0628\u0648\u062f \u0648\u0644\u06cc \u0627\u0644\u0627\u0646 \u0646\u06cc\u0633\u062a");

          return res;
      }
      
      
      
      /**
       * Set only when the called activity returns "OK".
       */
      private boolean au=false;
      int row1=0,row2=0;
      /**
       * Reads the "returnKey1" extra from the result. "OK" sets au. Any other value closes this
       * activity through finish.
       */
      @Override
      public void onActivityResult(int requestCode, int resultCode, Intent data) {
      	    super.onActivityResult(requestCode, resultCode, data);
      		
      	      // The result Intent is read without a null check, so the caller must always return
      	      // one that carries this extra.
      	      String returnValue=data.getStringExtra("returnKey1");
      	      
	      	  if(returnValue.equals("OK")){
	      		  au=true;
	      	  } else{
	      		  
	      		  super.finish();
	      	  }
      	}
      // Maps the device id digits to letters and checks whether it is registered in the local database.
      private boolean CheckID() {
             // The device id comes from TelephonyManager. Reading it needs the phone-state
             // permission on the platforms that offer this call.
             String operator = ((TelephonyManager)this.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId().toString();
             // Each of the ten digits is replaced by its own fixed letter. The mapped id is what
             // the employee2.firstName column is expected to hold.
             operator=operator.replace('0', '\u0642');
             operator=operator.replace('1', '\u067e');
             operator=operator.replace('2', '\u0627');
             operator=operator.replace('3', '\u0635');
             operator=operator.replace('4', '\u062c');
             operator=operator.replace('5', '\u0632');
             operator=operator.replace('6', '\u0638');
             operator=operator.replace('7', '\u06a9');
             operator=operator.replace('8', '\u0636');
             operator=operator.replace('9', '\u0633');
             // A fresh writable handle is taken on every check. CheckID runs twice per search, so
             // each search opens it twice.
             db=dbHelper.getWritableDatabase();
               String query2="SELECT lastName FROM employee2 WHERE firstName LIKE  ?";
               // The id is bound as a parameter and wrapped in % wildcards. A stored value that
               // only contains the mapped id still matches.
               cursor=db.rawQuery(query2,new String[] {"%"+operator+"%"});
           // Only the row count matters. The cursor is closed before the result is returned.
           int rows=cursor.getCount();
           cursor.close();
           if(rows>0)
          	 {
          	 return true;
          	 }
          	 else{
          		 return false; 
          	 }  
        
         }
      /**
       * Maps currency codes "1" to "7" to fixed labels. Codes "1" and "2" give the same label. Any
       * other value, for example "9", is returned unchanged.
       */
      private static String replacePersianCurrency(String decoded){
    	  String res;
    	  if(decoded.equals("1"))
    		  res="\u062f\u0644\u0627\u0631";
    		  else if(decoded.equals("2"))
        		  res="\u062f\u0644\u0627\u0631";
        			  else if(decoded.equals("3"))
                		  res="\u06cc\u0648\u0631\u0648";
            			  else if(decoded.equals("4"))
                    		  res="\u062f\u0631\u0647\u0645 \u0627\u0645\u0627\u0631\u0627\u062a";
                			  else if(decoded.equals("5"))
                        		  res="\u06cc\u0648\u0622\u0646 \u062c\u06cc\u0646";
                    			  else if(decoded.equals("6"))
                            		  res="\u0648\u0646 \u06a9\u0631\u0647";
                        		
                        				else if(decoded.equals("7"))
                                        		  res="\u06cc\u0646 \u0698\u0627\u067e\u0646";
                        				else res=decoded;
    	  
          return res;
      } 
     /**
      * Maps "1", "2" and "3" to the delivery terms CFR, FOB and CPT. For example "2" gives "FOB",
      * while "4" and any other text pass through unchanged.
      */
     private static String replaceDeliveryTerm(String decoded){
    	  String res;
    	  if(decoded.equals("1"))
    		  res="CFR";
    		  else if(decoded.equals("2"))
        		  res="FOB";
        			  else if(decoded.equals("3"))
                		  res="CPT";
        		
        				else res=decoded;
    	  
          return res;
      } 
     
      /**
       * Closes this activity and returns to the previous screen.
       */
      public void back_space(View view) {
    	  super.finish();
      }
      
/**
 * The A key is consumed and fills the search box with a fixed word. Every other key goes to the
 * default handling.
 */
@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {

	boolean res=false;
    switch (keyCode) {
        case KeyEvent.KEYCODE_A:
           
        	// This replaces any text already in the box rather than adding to it.
        	t.setText("fara");

            res= true;
            break;

        default:
            // Returning the super result keeps the system's back-key and other default behaviour.
            res= super.onKeyDown(keyCode, event);
            break;

    }

    return res;
}
      
      /**
       * "1" becomes "All Mark" and "2" becomes "No Mark". Any other code is returned as is.
       */
      private static String special_code(String decoded) {
    	  
    	  String res="";
    	  if(decoded.equals("1"))
    		  res="All Mark";
    		  else if(decoded.equals("2"))
        		  res="No Mark";
        		  else res=decoded;
    	  
          return res;
      } 
      
      /**
       * Maps codes "1" to "7" to fixed place labels. An unknown value is returned unchanged, so
       * raw codes can appear in the output.
       */
      private static String cname(String name) {
    	  
      String res="";
      
      
      if(name.equals("1"))
    	    res="\u06a9\u0631\u0647";
    	    else if(name.equals("2"))
          		  res="\u062a\u0645\u0627\u0645\u064a \u06a9\u0634\u0648\u0631\u0647\u0627";
          			  else if(name.equals("3"))
                  		  res="\u0627\u0633\u067e\u0627\u0646\u064a\u0627";
                      		
                      		else if(name.equals("4"))
                              		  res="\u062a\u0631\u06a9\u06cc\u0647";                    		
                              		else if(name.equals("5"))
                                      		  res="\u0627\u064a\u062a\u0627\u0644\u064a\u0627";                    		
                                      		else if(name.equals("6"))
                                              		  res="\u0627\u0631\u0648\u067e\u0627\u06cc\u06cc";
                                      		else if(name.equals("7"))
                                                    		  res="\u0627\u0633\u06cc\u0627\u06cc\u06cc";
                                      		else 	res=name;
      
          return res;
      }
	
      /**
       * Runs the search only when CheckID passes. Otherwise it does nothing and the previous
       * results stay on screen.
       */
      public void search(View view) {
    
     if(CheckID()){
    	 // The previous results are dropped, so each search replaces the list rather than adding
    	 // to it.
    	 m1.clear();
    	 m2.clear();
    		String query=t.getText().toString();
    	    // The typed text is normalized before matching. One character is swapped for another,
    	    // and each doubled letter pair is turned into a single other letter. The search box
    	    // can then match the stored records typed in that form.
    	    query=query.replace('\u064a', '\u06cc');
    	    query=query.replace("\u06a9\u06a9", "\u06af");
    	    query=query.replace("\u0632\u0632", "\u0698");
    	    query=query.replace("\u0628\u0628", "\u067e");
    	    query=query.replace("\u062c\u062c", "\u0686");
    		// Only the first five space-separated words are used. Words past the fifth are
    		// ignored.
    		String[] temp=query.split(" ");
    		String x="",y="",z="",u="",w="";
    		if(temp.length>0)
    			x=temp[0];
    		if(temp.length>1)
    			y=temp[1];
    		if(temp.length>2)
    			z=temp[2];
    		if(temp.length>3)
    			u=temp[3];
    		if(temp.length>4)
    			 w=temp[4];
    		
    		// First pass over WC1. The passes run in order WC1, WC2, WC3, FC and then WC4, so m1
    		// lists matches in that order.
    		for(int i=0;i<c1;i++){
    			
    			String a=WC1[i];
    			// A record is kept only when it contains every word that was given. Matching uses
    			// the raw record, before the display swap below.
    			if(a.contains(x) && a.contains(y) && a.contains(z) && a.contains(u) && a.contains(w)){
    				
    				
    				String display=a;
    				// One character is swapped for another for display only. This happens after
    				// matching, so it does not affect which records match.
    				display=display.replace('\u06cc', '\u064a');
    			// Splitting on "\r" leaves a leading "\n" on every field after the first. Each
    			// field used is cleaned below before it is formatted.
    			String[]fields=display.split("\r");
    			// Records with at least ten fields get the labelled layout. Shorter records are
    			// joined field by field in the else branch, using the first nine fields.
    			if(fields.length>=10){
    				// Both "\r" and "\n" are removed so that stray breaks do not split a field
    				// across lines in the list.
    				fields[1]=fields[1].replace("\r","");fields[1]=fields[1].replace("\n","");
    				fields[2]=fields[2].replace("\r","");fields[2]=fields[2].replace("\n","");
    				// Field 2 is the id. markDelisted replaces the "smnsmn" marker inside it.
    				fields[2]=markDelisted(fields[2]);
    				fields[3]=fields[3].replace("\r","");fields[3]=fields[3].replace("\n","");
    				fields[4]=fields[4].replace("\n","");fields[4]=fields[4].replace("\r","");
    				// Field 4 is a currency code and field 5 a delivery code. Both are turned into
    				// labels and used only in the text below, so fields[4] and fields[5] keep
    				// their raw values.
    				String currency=replacePersianCurrency(fields[4]);
    				fields[5]=fields[5].replace("\r","");fields[5]=fields[5].replace("\n","");
    				String deliveryTerm=replaceDeliveryTerm(fields[5]);
    				fields[6]=fields[6].replace("\r","");fields[6]=fields[6].replace("\n","");
    				fields[6]=cname(fields[6]);
    				fields[7]=fields[7].replace("\r","");fields[7]=fields[7].replace("\n","");
    				fields[7]=special_code(fields[7]);
    				fields[8]=fields[8].replace("\r","");fields[8]=fields[8].replace("\n","");
    				fields[9]=fields[9].replace("\r","");fields[9]=fields[9].replace("\n","");
    				// Builds the labelled text from fields 0 to 9. Fields 6 and 7 have already
    				// been replaced by the output of cname and special_code.
    				String print1=" \u0634\u0631\u062d \u06a9\u0627\u0644\u0627: "+fields[0]+"\r\n \u06a9\u062f \u06a9\u0627\u0644\u0627 :"+fields[1]+"\t \u0634\u0646\u0627\u0633\u0647 :"+fields[2]+"\r\n \u0627\u0631\u0632\u0634 : "+fields[3]+" "+currency+"\t \u0646\u0648\u0639 \u062e\u0631\u06cc\u062f: "+deliveryTerm+"\r\n \u06a9\u0634\u0648\u0631: "+fields[6]+"\t \u0645\u0627\u0631\u06a9 : "+fields[7]+"\r\n \u0648\u0627\u062d\u062f \u06a9\u0627\u0644\u0627: "+fields[8]+"\t \u0645\u062f\u0644: "+fields[9];
    				// The leading line break adds space above each entry in the list row.
    				m1.add("\r\n"+print1);
    			}else 
    				m1.add("\r\n"+fields[0]+"\r\n"+fields[1]+"\r\n"+fields[2]+"\r\n"+fields[3]+" "+fields[4]+"\r\n"+fields[5]+"\r\n"+fields[6]+"\r\n"+fields[7]+"\r\n"+fields[8]);
    			
    			}
    		}
    		
    		// Second pass over WC2, using the same matching, cleanup and layout as the first pass.
    		for(int i=0;i<c2;i++){
    			
    			String a=WC2[i];
    			if(a.contains(x) && a.contains(y) && a.contains(z) && a.contains(u) && a.contains(w)){
    			String display=WC2[i];
    			display=display.replace('\u06cc', '\u064a');
    			String[]fields=display.split("\r");
    			if(fields.length>=10){
    				fields[1]=fields[1].replace("\r","");fields[1]=fields[1].replace("\n","");
    				fields[2]=fields[2].replace("\r","");fields[2]=fields[2].replace("\n","");
    				fields[2]=markDelisted(fields[2]);
    				fields[3]=fields[3].replace("\r","");fields[3]=fields[3].replace("\n","");
    				fields[4]=fields[4].replace("\n","");fields[4]=fields[4].replace("\r","");
    				String currency=replacePersianCurrency(fields[4]);
    				fields[5]=fields[5].replace("\r","");fields[5]=fields[5].replace("\n","");
    				String deliveryTerm=replaceDeliveryTerm(fields[5]);
    				fields[6]=fields[6].replace("\r","");fields[6]=fields[6].replace("\n","");
    				fields[6]=cname(fields[6]);
    				fields[7]=fields[7].replace("\r","");fields[7]=fields[7].replace("\n","");
    				fields[7]=special_code(fields[7]);
    				fields[8]=fields[8].replace("\r","");fields[8]=fields[8].replace("\n","");
    				fields[9]=fields[9].replace("\r","");fields[9]=fields[9].replace("\n","");
    				String print1=" \u0634\u0631\u062d \u06a9\u0627\u0644\u0627: "+fields[0]+"\r\n \u06a9\u062f \u06a9\u0627\u0644\u0627 :"+fields[1]+"\t \u0634\u0646\u0627\u0633\u0647 :"+fields[2]+"\r\n \u0627\u0631\u0632\u0634 : "+fields[3]+" "+currency+"\t \u0646\u0648\u0639 \u062e\u0631\u06cc\u062f: "+deliveryTerm+"\r\n \u06a9\u0634\u0648\u0631: "+fields[6]+"\t \u0645\u0627\u0631\u06a9 : "+fields[7]+"\r\n \u0648\u0627\u062d\u062f \u06a9\u0627\u0644\u0627: "+fields[8]+"\t \u0645\u062f\u0644: "+fields[9];
    				m1.add("\r\n"+print1);
    			}else 
    				m1.add("\r\n"+fields[0]+"\r\n"+fields[1]+"\r\n"+fields[2]+"\r\n"+fields[3]+" "+fields[4]+"\r\n"+fields[5]+"\r\n"+fields[6]+"\r\n"+fields[7]+"\r\n"+fields[8]);
    		}
    		}
    		// Third pass over WC3 with the same rules.
    		for(int i=0;i<c3;i++){
    			
    			String a=WC3[i];
    			if(a.contains(x) && a.contains(y) && a.contains(z) && a.contains(u) && a.contains(w)){
    			String display=WC3[i];
    			display=display.replace('\u06cc', '\u064a');
    			String[]fields=display.split("\r");
    			if(fields.length>=10){
    				fields[1]=fields[1].replace("\r","");fields[1]=fields[1].replace("\n","");
    				fields[2]=fields[2].replace("\r","");fields[2]=fields[2].replace("\n","");
    				fields[2]=markDelisted(fields[2]);
    				fields[3]=fields[3].replace("\r","");fields[3]=fields[3].replace("\n","");
    				fields[4]=fields[4].replace("\n","");fields[4]=fields[4].replace("\r","");
    				String currency=replacePersianCurrency(fields[4]);
    				fields[5]=fields[5].replace("\r","");fields[5]=fields[5].replace("\n","");
    				String deliveryTerm=replaceDeliveryTerm(fields[5]);
    				fields[6]=fields[6].replace("\r","");fields[6]=fields[6].replace("\n","");
    				fields[6]=cname(fields[6]);
    				fields[7]=fields[7].replace("\r","");fields[7]=fields[7].replace("\n","");
    				fields[7]=special_code(fields[7]);
    				fields[8]=fields[8].replace("\r","");fields[8]=fields[8].replace("\n","");
    				fields[9]=fields[9].replace("\r","");fields[9]=fields[9].replace("\n","");
    				String print1=" \u0634\u0631\u062d \u06a9\u0627\u0644\u0627: "+fields[0]+"\r\n \u06a9\u062f \u06a9\u0627\u0644\u0627 :"+fields[1]+"\t \u0634\u0646\u0627\u0633\u0647 :"+fields[2]+"\r\n \u0627\u0631\u0632\u0634 : "+fields[3]+" "+currency+"\t \u0646\u0648\u0639 \u062e\u0631\u06cc\u062f: "+deliveryTerm+"\r\n \u06a9\u0634\u0648\u0631: "+fields[6]+"\t \u0645\u0627\u0631\u06a9 : "+fields[7]+"\r\n \u0648\u0627\u062d\u062f \u06a9\u0627\u0644\u0627: "+fields[8]+"\t \u0645\u062f\u0644: "+fields[9];
    				m1.add("\r\n"+print1);
    			}else 
    				m1.add("\r\n"+fields[0]+"\r\n"+fields[1]+"\r\n"+fields[2]+"\r\n"+fields[3]+" "+fields[4]+"\r\n"+fields[5]+"\r\n"+fields[6]+"\r\n"+fields[7]+"\r\n"+fields[8]);
    		}
    		}
    		// Fourth pass over FC, bounded by c4, which onCreate sets.
    		for(int i=0;i<c4;i++){
    			
    			String a=FC[i];
    			if(a.contains(x) && a.contains(y) && a.contains(z) && a.contains(u) && a.contains(w)){
    			String display=FC[i];
    			display=display.replace('\u06cc', '\u064a');
    			String[]fields=display.split("\r");
    			if(fields.length>=10){
    				fields[1]=fields[1].replace("\r","");fields[1]=fields[1].replace("\n","");
    				fields[2]=fields[2].replace("\r","");fields[2]=fields[2].replace("\n","");
    				fields[2]=markDelisted(fields[2]);
    				fields[3]=fields[3].replace("\r","");fields[3]=fields[3].replace("\n","");
    				fields[4]=fields[4].replace("\n","");fields[4]=fields[4].replace("\r","");
    				String currency=replacePersianCurrency(fields[4]);
    				fields[5]=fields[5].replace("\r","");fields[5]=fields[5].replace("\n","");
    				String deliveryTerm=replaceDeliveryTerm(fields[5]);
    				fields[6]=fields[6].replace("\r","");fields[6]=fields[6].replace("\n","");
    				fields[6]=cname(fields[6]);
    				fields[7]=fields[7].replace("\r","");fields[7]=fields[7].replace("\n","");
    				fields[7]=special_code(fields[7]);
    				fields[8]=fields[8].replace("\r","");fields[8]=fields[8].replace("\n","");
    				fields[9]=fields[9].replace("\r","");fields[9]=fields[9].replace("\n","");
    				String print1=" \u0634\u0631\u062d \u06a9\u0627\u0644\u0627: "+fields[0]+"\r\n \u06a9\u062f \u06a9\u0627\u0644\u0627 :"+fields[1]+"\t \u0634\u0646\u0627\u0633\u0647 :"+fields[2]+"\r\n \u0627\u0631\u0632\u0634 : "+fields[3]+" "+currency+"\t \u0646\u0648\u0639 \u062e\u0631\u06cc\u062f: "+deliveryTerm+"\r\n \u06a9\u0634\u0648\u0631: "+fields[6]+"\t \u0645\u0627\u0631\u06a9 : "+fields[7]+"\r\n \u0648\u0627\u062d\u062f \u06a9\u0627\u0644\u0627: "+fields[8]+"\t \u0645\u062f\u0644: "+fields[9];
    				m1.add("\r\n"+print1);
    			}else 
    				m1.add("\r\n"+fields[0]+"\r\n"+fields[1]+"\r\n"+fields[2]+"\r\n"+fields[3]+" "+fields[4]+"\r\n"+fields[5]+"\r\n"+fields[6]+"\r\n"+fields[7]+"\r\n"+fields[8]);
    		}
    		}
    		// Fifth pass over WC4, bounded by c5. onCreate does not fill either of them.
    		for(int i=0;i<c5;i++){
    			
    			String a=WC4[i];
    			if(a.contains(x) && a.contains(y) && a.contains(z) && a.contains(u) && a.contains(w)){
    			String display=WC4[i];
    			display=display.replace('\u06cc', '\u064a');
    			String[]fields=display.split("\r");
    			if(fields.length>=10){
    				fields[1]=fields[1].replace("\r","");fields[1]=fields[1].replace("\n","");
    				fields[2]=fields[2].replace("\r","");fields[2]=fields[2].replace("\n","");
    				fields[2]=markDelisted(fields[2]);
    				fields[3]=fields[3].replace("\r","");fields[3]=fields[3].replace("\n","");
    				fields[4]=fields[4].replace("\n","");fields[4]=fields[4].replace("\r","");
    				String currency=replacePersianCurrency(fields[4]);
    				fields[5]=fields[5].replace("\r","");fields[5]=fields[5].replace("\n","");
    				String deliveryTerm=replaceDeliveryTerm(fields[5]);
    				fields[6]=fields[6].replace("\r","");fields[6]=fields[6].replace("\n","");
    				fields[6]=cname(fields[6]);
    				fields[7]=fields[7].replace("\r","");fields[7]=fields[7].replace("\n","");
    				fields[7]=special_code(fields[7]);
    				fields[8]=fields[8].replace("\r","");fields[8]=fields[8].replace("\n","");
    				fields[9]=fields[9].replace("\r","");fields[9]=fields[9].replace("\n","");
    				String print1=" \u0634\u0631\u062d \u06a9\u0627\u0644\u0627: "+fields[0]+"\r\n \u06a9\u062f \u06a9\u0627\u0644\u0627 :"+fields[1]+"\t \u0634\u0646\u0627\u0633\u0647 :"+fields[2]+"\r\n \u0627\u0631\u0632\u0634 : "+fields[3]+" "+currency+"\t \u0646\u0648\u0639 \u062e\u0631\u06cc\u062f: "+deliveryTerm+"\r\n \u06a9\u0634\u0648\u0631: "+fields[6]+"\t \u0645\u0627\u0631\u06a9 : "+fields[7]+"\r\n \u0648\u0627\u062d\u062f \u06a9\u0627\u0644\u0627: "+fields[8]+"\t \u0645\u062f\u0644: "+fields[9];
    				m1.add("\r\n"+print1);
    			}else 
    				m1.add("\r\n"+fields[0]+"\r\n"+fields[1]+"\r\n"+fields[2]+"\r\n"+fields[3]+" "+fields[4]+"\r\n"+fields[5]+"\r\n"+fields[6]+"\r\n"+fields[7]+"\r\n"+fields[8]);
    		}
    		}
    		// The device check runs a second time before the adapter is replaced. If it fails
    		// here, m1 has already been cleared and refilled, but the list keeps its old adapter.
    		if(CheckID())
    		setListAdapter(new ArrayAdapter<String>(this, R.layout.tsc_list, m1));
	    	
	}

     }

/**
 * Filled-slot counts for the record arrays. Each one bounds one search pass.
 */
int c1,c2,c3,c4,c5;
      
      /**
       * Opens the detail screen for the tapped result. The position indexes m1, so m1 must not
       * change between setting the adapter and the tap.
       */
      @Override
      public void onListItemClick(ListView parent, View v, int position, long id) {
    	  String s= (String) m1.get(position);
    	  // Any literal "carriage return" text in the row is turned into a real "\r" before the
    	  // text is handed on.
    	  s=s.replace("carriage return", "\r");
      	Intent tell =new Intent(this, arzeshtsc_details.class);
      	// The detail screen receives the constant "1" as EXTRA_TEXT and the row text as
      	// EXTRA_SUBJECT.
      	tell.putExtra(Intent.EXTRA_TEXT, "1");
      	tell.putExtra(Intent.EXTRA_SUBJECT, s);
      	startActivity(tell);
    	  
      }
      
      

}
