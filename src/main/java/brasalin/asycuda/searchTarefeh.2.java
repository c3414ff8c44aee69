package brasalin.asycuda;

import android.app.ListActivity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;

public class searchTarefeh extends ListActivity {

	/**
	 * Holds row numbers as Strings, indexed by list position. Each entry is parsed to an int that
	 * indexes the parallel arrays below.
	 */
	ArrayList indices = new ArrayList();
	/**
	 * Parallel arrays: the same index refers to the same tariff row in each, so all must have at
	 * least as many entries as the largest value in indices.
	 */
	String[] codes;

	String[] descriptions;

	String[] descriptions2;
	String[] importDuties;
	String[] prices;
	String[] sections;
	String[] categories;

	/**
	 * Builds the detail text for the tapped row and opens goodsdetails with it. The replace chain
	 * for permit codes is order-sensitive: "mjvz96" must run before "mjvz" and "atmis" before
	 * "atmi", or the shorter key would consume the longer one's prefix and leave stray characters.
	 */
	@Override
	public void onListItemClick(final ListView l, final View v,
			final int position, final long id) {
		// Stays empty when the code has three or fewer characters, so goodsdetails may receive an
		// empty chapter.
		String chapter = "";
		// Chapter is the first four characters of the code, e.g. "84713000" gives "8471".
		if (codes[Integer.parseInt((String) indices.get(position))].length() > 3)
			chapter = codes[Integer.parseInt((String) indices.get(position))]
					.substring(0, 4);

		// Every field starts with CRLF, so the text opens with a line break before the code line.
		String des = "\r\n" + "تعرفه :"
				+ codes[Integer.parseInt((String) indices.get(position))];
		// The code, description, descriptions2 and importDuties lines are always added, even when
		// empty. Only the later fields are skipped when blank.
		des = des
				+ "\r\n"
				+ "شرح کالا:"
				+ descriptions[Integer.parseInt((String) indices.get(position))];
		des = des
				+ "\r\n"
				+ "اولویت :"
				+ descriptions2[Integer.parseInt((String) indices
						.get(position))];
		des = des
				+ "\r\n"
				+ "حقوق ورودی :"
				+ importDuties[Integer.parseInt((String) indices.get(position))];
		// A null entry here, or in sections or categories, would throw rather than be skipped.
		// Only the empty string is treated as absent.
		if (!prices[Integer.parseInt((String) indices.get(position))]
				.equals(""))
			des = des
					+ "\r\n"
					+ "استاندارد :"
					+ prices[Integer.parseInt((String) indices.get(position))];

		// Expand the permit codes into their readable descriptions
		if (!sections[Integer.parseInt((String) indices.get(position))]
				.equals(""))
			des = des
					+ "\r\n"
					+ "مجوزها :"
					+ sections[Integer.parseInt((String) indices.get(position))]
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

		// Like the price and permit lines, this line is left out entirely when the value is empty.
		if (!categories[Integer.parseInt((String) indices.get(position))]
				.equals(""))
			des = des
					+ "\r\n"
					+ "ترجیحی :"
					+ categories[Integer.parseInt((String) indices
							.get(position))];

		final Intent sendIntent = new Intent(this, goodsdetails.class);
		// The chapter travels as EXTRA_TEXT and the full text as EXTRA_SUBJECT, so the receiver
		// must read each under these keys.
		sendIntent.putExtra(Intent.EXTRA_TEXT, chapter);
		sendIntent.putExtra(Intent.EXTRA_SUBJECT, des);
		startActivity(sendIntent);

	}

}
