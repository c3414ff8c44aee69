/*
 * Computes the charges on one imported item from seven input fields and adds them to a running
 * total for the declaration. calculate converts Persian digits and derives the item value from the
 * goods value, rate, freight and insurance. It then works out the duty and surcharges and builds a
 * report. The report opens in asycal only when employee2 has a row whose firstName contains the
 * device's Android ID. newasy clears the fields and the running total, and onActivityResult takes
 * the last item back out when asycal returns "edit".
 */
package brasalin.asycuda;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Vector;

import brasalin.gy01.R;

public class ezharnameh extends Activity {
	protected Cursor cursor;
	protected SQLiteDatabase db;
	EditText rateEdit, invoiceTotalEdit, insuranceEdit, freightEdit,
			dutyRateEdit, goodsValueEdit, discountEdit;
	
	/**
	 * grandTotal sums currentTotal over calculate calls until newasy zeroes it; currentTotal keeps
	 * only the latest item, so onActivityResult can subtract it.
	 */
	double grandTotal = 0.0D, halalRedShare = 0.0D, sessionTotal = 0.0D, currentTotal;
	SecondaryEmployeeDbHelper dbHelper;
	private String getAndroidId() {
		return Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
	}
	
	/**
	 * Rounds to one decimal by adding 0.05 and truncating: 12.34 becomes 1239 hundredths, giving
	 * "12.3", and 12.36 gives "12.4". Zero or negative amounts give "".
	 */
	private static String formatAmount(double amount) {
		String formattedAmount = "";
		if (amount > 0.0D) {
			amount += 0.05D;
			// Values below 0.1 are padded to two digits, so they show as ".0".
			long roundedAmount = (long) (amount * 100.0);
			String integerPart = roundedAmount < 10 ? "0" + roundedAmount : String.valueOf(roundedAmount);
			formattedAmount = integerPart.substring(0, integerPart.length() - 2) + "."
					+ integerPart.substring(integerPart.length() - 2, integerPart.length() - 1);
		}
		return formattedAmount;
	}

	/**
	 * Maps the Persian digits ۰ to ۹ to ASCII so Double.parseDouble accepts the input; every other
	 * character is left as is.
	 */
	private static String toEnglishDigits(String text) {
		return text.replace('۰', '0').replace('۱', '1').replace('۲', '2')

		.replace('۳', '3').replace('۴', '4').replace('۵', '5')

		.replace('۶', '6').replace('۷', '7').replace('۸', '8')

		.replace('۹', '9');
	}

	/**
	 * Splits on any character of delim and drops empty pieces, so "2**3" gives ["2", "3"] and "*5"
	 * gives only ["5"].
	 */
	private static String[] splitTokens (String s, String delim) 
	{
	
	  // this vector will contain the words
	  
	  StringBuffer word = new StringBuffer(); // one word will be here
	  
	  Vector words_vec = new Vector();
	  
	  for (char c : s.toCharArray()) 
	  {
		  
	    if (delim.indexOf(c) != -1) // found delimiter
	    
	    {
	      
	      if (word.length() > 0) // got word to add
	      
	      {
	        
	        words_vec.addElement(word.toString()); 
	        word.setLength(0);
	        
	      }
	      
	    } else // not an delimiter
	    
	    {
	      
	      word.append(c);
	      
	    }
	  }
	  
	  // finishing the last word
	  
	  if (word.length() > 0) 
	  {
	    words_vec.addElement(word.toString());
	  }
	  
	  String words[] = new String[words_vec.size()]; // convert to array
	  
	  for (int i = 0; i < words.length; ++i) 
	  {
	    words[i] = words_vec.elementAt(i).toString();
	  }
	  
	  return words;
	
	}
	
	public void calculate(View view) {
		
		String m_androidId;
		m_androidId=getAndroidId();
		
		db = dbHelper.getWritableDatabase();
		cursor = db
				.rawQuery("SELECT lastName FROM employee2 WHERE firstName LIKE  ?",
						new String[] { "%" + m_androidId + "%" });
		
		int noOfItems;
		
		// noOfItems multiplies grandT in jameMoafiat, so without a matching row the surcharges are
		// figured on ten times the item value.
		if (cursor.getCount() > 0)
			noOfItems = 1;
		else
			noOfItems = 10;
		cursor.close();

		// If any of these five fields is empty, the calculation ends with no change; freight and
		// discount are not checked here.
		if ((goodsValueEdit.getText().toString().equals(""))
				|| (invoiceTotalEdit.getText().toString().equals(""))
				|| (rateEdit.getText().toString().equals(""))
				|| (insuranceEdit.getText().toString().equals(""))
				|| (dutyRateEdit.getText().toString().equals("")))
			return;
		// This is the item's share of the invoice, rounded below to four decimals: 1 / 3 gives
		// 3333.83, truncated to 3333, so 0.3333.
		double invoiceTotalRate = Double.parseDouble(toEnglishDigits(goodsValueEdit.getText()
				.toString()))
				/ Double.parseDouble(toEnglishDigits(invoiceTotalEdit.getText().toString()));

		// Goods value times the rate field.
		double invoiceTotalRerial = Double.parseDouble(toEnglishDigits(goodsValueEdit.getText()
				.toString()))
				* Double.parseDouble(toEnglishDigits(rateEdit.getText().toString()));

		invoiceTotalRate = (long) (10000.0D * invoiceTotalRate + 0.5D) / 10000.0;

		double freightTotalRerial = 0.0D;
		double freightRate = 0.0D;

		try {
			String freightEditText = freightEdit.getText().toString();
			String rate = rateEdit.getText().toString();
			String dutyRate = dutyRateEdit.getText().toString();

			dutyRate = toEnglishDigits(dutyRate);

			freightEditText = toEnglishDigits(freightEditText);
			rate = toEnglishDigits(rate);
			// Freight written as "a*b" is used as that product, "0" gives zero, and any other
			// value is multiplied by the rate. With freight 100, rate 50000 and share 0.25,
			// freightRate is 1,250,000.
			if (freightEditText.contains("*")) {
				String[] split = splitTokens(freightEditText, "*");
				double freightTotal = Double.parseDouble(split[0]);
				freightTotal *= Double.parseDouble(split[1]);
				freightTotalRerial = freightTotal;
			} else if (freightEditText.equals("0")) {
				freightTotalRerial = 0.0D;
			} else {
				freightTotalRerial = Double.parseDouble(freightEditText);
				freightTotalRerial *= Double.parseDouble(rate);
			}
			freightRate = freightTotalRerial * invoiceTotalRate;
		} catch (Exception e) {
			// Any parse failure, including a "*" with only one number, leaves the freight share at
			// zero.
			freightRate = 0.0D;
		}

		String insurance = toEnglishDigits(insuranceEdit.getText().toString());
		insurance = insurance.replace(' ', '\000');

		double insurancetotalRerial = 0.0D;
		try {
			// "5" takes 0.5 percent of the item value plus its freight share. The other forms are
			// scaled by the invoice share, as with freight, and a parse failure gives zero.
			if (insurance.equals("5")) {
				insurancetotalRerial = (invoiceTotalRerial + freightRate) * 0.005D;
			} else if (insurance.contains("*")) {
				String[] split = splitTokens(insurance, "*");
				insurancetotalRerial = Double.parseDouble(split[0]);
				insurancetotalRerial *= Double.parseDouble(split[1]);
				insurancetotalRerial *= invoiceTotalRate;
			} else {
				// This parses the field text again, not the space-replaced insurance string.
				insurancetotalRerial = Double.parseDouble(toEnglishDigits(insuranceEdit
						.getText().toString()));
				insurancetotalRerial *= invoiceTotalRate;
			}
		} catch (Exception e) {
			insurancetotalRerial = 0.0D;
		}

		CheckBox maliatCheckBox = (CheckBox) findViewById(R.id.checkBox2);
		CheckBox manteqeCheckBox = (CheckBox) findViewById(R.id.checkBox1);
		CheckBox checkBox3 = (CheckBox) findViewById(R.id.checkBox3);

		String report = "";
		
		double grandT, ittefagi, maliyat, bazyafti, recycling, jameMoafiat, arezGomroki, avarez, halalAhmar, DiscountArezGomrokiRerial;
		
		grandT = freightRate + insurancetotalRerial + invoiceTotalRerial;
		ittefagi = 0.04D * grandT; // اتفاقی
		
		String dutyRate = dutyRateEdit.getText().toString();
		
		double duty = Double.parseDouble(toEnglishDigits(dutyRate));
		double detg;

		// duty above 4 percent; inside a zone up to 15 of it is the zone share
		detg = 0.0D;
		if (duty > 4.0D)
			detg = duty-4;
		
		double te;
		
		// With duty 25 and the zone box checked, detg is 21 above 4, then capped to 15, and te
		// gets the other 6; unchecked, te takes all 21 and detg is 0.
		if (manteqeCheckBox.isChecked()) {
			if (detg > 15){
				te = detg - 15;
				detg = 15;
			}
			else
			{
				te = 0.0D;
			}

		} else {
			te = detg;
			detg = 0.0D;
		}
		
		double discdetg;
		DiscountArezGomrokiRerial = Double.parseDouble(toEnglishDigits(discountEdit.getText().toString()));

		discdetg = te;
		// The discount is a percentage of te: a discount of 20 turns te 6 into 4.8.
		if(DiscountArezGomrokiRerial>0){
		    discdetg = te - DiscountArezGomrokiRerial * te * 0.01D;
		 }
		
		// te is a percentage, so this is discdetg percent of the item value.
		arezGomroki = 0.01D * (discdetg * grandT);
 
		// jameMoafiat is the base for the 3, 6 and 4 percent charges below.
		jameMoafiat = grandT * noOfItems + arezGomroki + ittefagi;

		bazyafti = (3.0D * jameMoafiat / 100.0D);

		halalAhmar = (6.0D * jameMoafiat / 100.0D);

		if (maliatCheckBox.isChecked()) {
			maliyat = (4.0D * jameMoafiat / 100.0D);
		} else {
			maliyat = 0.0D;
		}

		if (checkBox3.isChecked()) {
			recycling = 0.005D * grandT;
		} else {
			recycling = 0.0D;
		}
		
		avarez = arezGomroki + ittefagi;

		// One percent of avarez; unlike bazyafti and halalAhmar, it is not taken from jameMoafiat.
		halalRedShare = 1.0D * avarez / 100.0D;

		currentTotal = avarez + bazyafti + halalAhmar + halalRedShare + maliyat
				+ recycling;

		// The total is added before the device check below, so it grows even when no report is
		// shown.
		grandTotal = grandTotal + currentTotal;

		report = "";
		report +="  مبلغ فاکتور به ریال:\r\n";
		report += formatAmount(invoiceTotalRerial) + "\r\n";
		report += "  مبلغ بیمه :\r\n";
		report += formatAmount(insurancetotalRerial) + "\r\n";
		report += "  مبلغ کرایه :\r\n";
		report += formatAmount(freightRate) + "\r\n";
		report += "  ارزش گمرکی قلم کالا :\r\n";
		report += formatAmount(grandT) + "\r\n";
		report += "  عوارض:\r\n";
		report += formatAmount(avarez) + "\r\n";
		report += "  افزوده 3 :\r\n";
		report += formatAmount(bazyafti) + "\r\n";
		report += "  افزوده 6 :\r\n";
		report += formatAmount(halalAhmar) + "\r\n";
		report += "  یک در صد حلال احمر :\r\n";
		report += formatAmount(halalRedShare) + "\r\n";
		report += "  نیم در صد بازیافت  :\r\n";
		report += formatAmount(recycling) + "\r\n";
		report += "  مالیات 4 درصد :\r\n";
		report += formatAmount(maliyat) + "\r\n";
		report += "  سهم منطقه  :\r\n";
		// detg is a percentage, printed as the number itself, so 15 shows as "15.0".
		report += formatAmount(detg) + "\r\n";
		report += "  جمع کل  :\r\n";
		report += formatAmount(currentTotal) + "\r\n";
		report += "  جمع کل اظهار نامه  :\r\n";
		report += formatAmount(grandTotal) + "\r\n";

		String m_androidId1;
		// Getting the user's unique device ID
		m_androidId1 = getAndroidId();

		db = dbHelper.getWritableDatabase();
		cursor = db
				.rawQuery(
						"SELECT lastName FROM employee2 WHERE firstName LIKE  ?",
						new String[] { "%" + m_androidId1 + "%" });

		// The report activity opens only for a device with a matching employee2 row; its result
		// reaches onActivityResult.
		if (cursor.getCount() > 0) {
			Intent fintent = new Intent(this, asycal.class);
			fintent.putExtra(Intent.EXTRA_TEXT, report);
			startActivityForResult(fintent, 0);
		} 
		cursor.close();
	}

	public void exitapp(View view) {
		super.finish();
	}

  	public void ezhar_help(View view) {
  		Intent helpIntent = new Intent(this, shNerx.class);
			helpIntent.putExtra(Intent.EXTRA_TEXT, 0);
			helpIntent.putExtra(Intent.EXTRA_SUBJECT,"برای دریافت راهنمای اظهارنامه بر روی لینک زیر کلیک نمایدد"+"<br><br>"+"<a href='http://www.vendor-site.example/android/ezhar_help.htm'> دریافت راهنمای اظهارنامه </a>");
			startActivity(helpIntent);
	}
	/**
	 * Setting discountEdit to "0" keeps the discount parse in calculate working after a reset.
	 */
	public void newasy(View view) {
			grandTotal = 0.0D;
		rateEdit.setText("");
		invoiceTotalEdit.setText("");
		insuranceEdit.setText("");
		freightEdit.setText("");
		dutyRateEdit.setText("");
		goodsValueEdit.setText("");
		discountEdit.setText("0");
		sessionTotal = 0.0D;
	}

	public void onActivityResult(int requestCode, int resultCode, Intent arg) {
		super.onActivityResult(requestCode, resultCode, arg);
		// A null Intent leaves returnValue null, so nothing is subtracted.
		String returnValue = arg == null ? null : arg.getStringExtra("returnKey1");
		if ("edit".equals(returnValue)) {
			// Only the latest item can be taken back; a second "edit" without a new calculate
			// subtracts the same currentTotal again.
			grandTotal -= currentTotal;
		}
	}

	/**
	 * Called when the activity is first created.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.ezharnameh_ui);
		((TextView) findViewById(R.id.tvnerkharz)).setText("نرخ ارز مرجع");
		((TextView) findViewById(R.id.tvfaktorkol)).setText("مبلغ  فاکتور");
		((TextView) findViewById(R.id.tvbimehkol)).setText("مبلغ کل بیمه");
		((TextView) findViewById(R.id.tvkerayehkol)).setText("مبلغ ک کرایه");
		((TextView) findViewById(R.id.tvhoquqkol)).setText("% حقوق ورودی");
		((TextView) findViewById(R.id.tvfaktor1)).setText("ارزش قلم");
		
		((TextView) findViewById(R.id.tvtaxfif)).setText("تخفیف سود");
		((CheckBox) findViewById(R.id.checkBox1)).setText("منطقه");
		((CheckBox) findViewById(R.id.checkBox2)).setText("مالیات");
		((CheckBox) findViewById(R.id.checkBox3)).setText("0.5%");
	
		// The helper is created here, before any click, because calculate opens the database
		// through it.
		dbHelper = new SecondaryEmployeeDbHelper(this);

		rateEdit = (EditText) findViewById(R.id.etnerkharz);
		invoiceTotalEdit = (EditText) findViewById(R.id.etfaktorkol);
		insuranceEdit = (EditText) findViewById(R.id.etbimehkol);

		freightEdit = (EditText) findViewById(R.id.etkerayehkol);

		dutyRateEdit = (EditText) findViewById(R.id.ethoquqkol);
		goodsValueEdit = (EditText) findViewById(R.id.etfaktor1);
		discountEdit = (EditText) findViewById(R.id.ettaxfif);
		Button searchButton = (Button) findViewById(R.id.searchButton);
		searchButton.setText("    محاسبه    ");
		Button exitButton = (Button) findViewById(R.id.btnCuntactUs);
		exitButton.setText("    خروج    ");
		Button btnnew = (Button) findViewById(R.id.btnnew);
		btnnew.setText("  اظهارنامه جدید   ");
		discountEdit.setText("0");
	}
}
