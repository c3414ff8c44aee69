package brasalin.asycuda;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import brasalin.gy01.R;

/**
 * Shows one record's text and can send its last line by SMS. Starting this activity requires an
 * extras bundle holding Intent.EXTRA_TEXT (the record id) and Intent.EXTRA_SUBJECT (the text).
 */
public class shNerx  extends Activity {
     private String itemId="";
     protected TextView titleView;
     String message="";
     /**
      * Counts the SMS sent by this activity instance. It caps sending at two.
      */
     int smsSentCount=0;
     /** Called when the activity is first created. */
         @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.nerxdetails);
            Bundle extras=getIntent().getExtras();
           String id=String.valueOf(extras.getInt(Intent.EXTRA_TEXT));
           String txt=extras.getString(Intent.EXTRA_SUBJECT);
            titleView=(TextView)findViewById(R.id.title);
            Button btnsend=(Button)findViewById(R.id.btnsend);
            btnsend.setText("   ارسال سریال   ");
            Button btnBack=(Button)findViewById(R.id.btnBack1);
            btnBack.setText("    برگشت    ");
             message=txt;
             // The send button is hidden (View.INVISIBLE) unless the text contains
             // the number that btnsendsms sends to. Invisible views still keep their layout space.
             if (!message.contains("09000000000")){
            	 btnsend.setVisibility(View.INVISIBLE);
             }
            // Both "\r" and "\n" become "<br>" so that line breaks show through Html.fromHtml. A
            // "\r\n" pair therefore gives two breaks. The raw text in message is left unchanged.
            String htmltxt=txt.replace("\r","<br>").replace("\n","<br>");
            
            itemId = id;
            
            titleView.setClickable(true);
            titleView.setMovementMethod(LinkMovementMethod.getInstance()); 
            
            titleView.setText(Html.fromHtml("<html dir='rtl'><h2></h2><br><p>" + htmltxt + "</p></html>")); 
           
        }

   protected  SQLiteDatabase database;
   EmployeeDbHelper dbHelper;

    @SuppressWarnings("deprecation")
	public void deletenerx(View view){
       // A writable database is opened on each call. Only the "employee" row whose _id equals
       // itemId is deleted.
       dbHelper = new EmployeeDbHelper(this);
       database = dbHelper.getWritableDatabase();
       database.delete("employee", "_id=?", new String[]{itemId});
       dbHelper.close();
    }
	 public void btnsendsms(View view) {
		// Only the last line, after the last "<br>" or line break, is sent. Because message is
		// overwritten, a second press splits the already trimmed text again.
		String[] msgarray=message.split("<br>|\r|\n");
		 message=msgarray[msgarray.length-1];
		// After two sends, a further press only shows the confirmation text and sends nothing.
		if (smsSentCount>=2){ 
			titleView.setText(Html.fromHtml("<html dir='rtl'><h2></h2><br><p>"  +  "سریال ارسال شد" + "</p></html>")); 
		}
		else {
			SmsManager.getDefault().sendTextMessage("09000000000", null, message, null, null);
			smsSentCount ++;
		}
	 }
	 public void backto2nd(View view) {
		this.finish(); 
	 }
    }
