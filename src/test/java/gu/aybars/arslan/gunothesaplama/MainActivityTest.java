/*
 * Drives MainActivity under Robolectric through what a user sees: the grade dialog built from a
 * vize entry, the input-error toasts, the result dialog's buttons, the pages opened when a network
 * is present, and the about dialog. Each test gets a freshly resumed activity from baslat. Helpers
 * type a vize and click hesapla, build the options menu before selecting an item, or clear the
 * active network so connection checks fail. Dialogs, toasts and started intents are read back
 * through Robolectric shadows.
 */
package gu.aybars.arslan.gunothesaplama;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.Menu;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private static final String BAGLANTI_YOK = "İnternet Bağlantınızı Kontrol Ediniz";

	private MainActivity activity;

	@Before
	public void baslat() {
		// setup() runs the lifecycle up to resumed and visible, so views can be found and clicked
		// at once.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private Dialog hesapla(String vize) {
		((EditText) activity.findViewById(R.id.vize)).setText(vize);
		activity.findViewById(R.id.hesapla).performClick();
		// Returns the newest dialog shown, or null when the click showed none. The error-input
		// test relies on this null.
		return ShadowDialog.getLatestDialog();
	}

	private static String not(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	private boolean menudenSec(int id) {
		// A fresh RoboMenu starts empty, so onCreateOptionsMenu must fill it before findItem can
		// return the item.
		Menu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		return activity.onOptionsItemSelected(menu.findItem(id));
	}

	private void baglantiyiKes() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network info, a check like ConnectionDetector's gets null and reports no
		// connection.
		shadowOf(cm).setActiveNetworkInfo(null);
	}

	@Test
	public void acilistaAnaEkranVeBannerGelir() {
		assertNotNull(activity.findViewById(R.id.vize));
		assertNotNull(activity.findViewById(R.id.hesapla));
		assertNotNull(activity.findViewById(R.id.oto));
		LinearLayout layout = activity.findViewById(R.id.linearLayout5);
		// The banner is expected as the first child of linearLayout5.
		assertTrue(layout.getChildAt(0) instanceof AdView);
	}

	@Test
	public void hesaplaHerHarfIcinEnDusukFinaliGosterir() {
		Dialog dialog = hesapla("70");
		assertTrue(dialog.isShowing());
		assertEquals("AA için : 88", not(dialog, R.id.aa));
		assertEquals("BA için : 80", not(dialog, R.id.ba));
		assertEquals("BB için : 70", not(dialog, R.id.bb));
		assertEquals("CB için : 53", not(dialog, R.id.cb));
		assertEquals("CC için :  45", not(dialog, R.id.cc));
		assertEquals("DC alamıyosun", not(dialog, R.id.dc));
		assertEquals("DD alamıyosun", not(dialog, R.id.dd));
		TextView aa = dialog.findViewById(R.id.aa);
		// The next checks expect a reachable grade in green text with a right-hand drawable, index
		// 2 of getCompoundDrawables, and expect the vize field to be cleared after the
		// calculation.
		assertEquals(activity.getResources().getColor(R.color.yesil), aa.getCurrentTextColor());
		assertNotNull(aa.getCompoundDrawables()[2]);
		assertEquals("", ((EditText) activity.findViewById(R.id.vize)).getText().toString());
	}

	@Test
	public void notKurallarininSinirlari() {
		Dialog dialog = hesapla("0");
		assertEquals("AA alamıyosun", not(dialog, R.id.aa));
		assertEquals("BA alamıyosun", not(dialog, R.id.ba));
		assertEquals("BB alamıyosun", not(dialog, R.id.bb));
		assertEquals("CB için : 100", not(dialog, R.id.cb));
		assertEquals("CC için :  83", not(dialog, R.id.cc));
		assertEquals("DC için : 75", not(dialog, R.id.dc));
		assertEquals("DD için : 66", not(dialog, R.id.dd));
		// Each pair pins the vize at which a grade line switches. For example, 43 still gives DD
		// with a final of 45, while 44 gives "alamıyosun". A vize of 24 is where BB needs exactly
		// 100.
		assertEquals("BB için : 100", not(hesapla("24"), R.id.bb));
		assertEquals("DD için : 45", not(hesapla("43"), R.id.dd));
		assertEquals("DD alamıyosun", not(hesapla("44"), R.id.dd));
		assertEquals("DC için : 45", not(hesapla("56"), R.id.dc));
		assertEquals("DC alamıyosun", not(hesapla("57"), R.id.dc));
		assertEquals("CC için :  45", not(hesapla("81"), R.id.cc));
		assertEquals("CC alamıyosun", not(hesapla("82"), R.id.cc));
	}

	@Test
	public void hataliGirisUyariVerirDialogAcmaz() {
		assertNull(hesapla(""));
		assertEquals("Lütfen vize notunuzu giriniz..", ShadowToast.getTextOfLatestToast());
		assertNull(hesapla("101"));
		assertEquals("0 ile 100 Arasında olan vize notunuzu giriniz.", ShadowToast.getTextOfLatestToast());
		// Eleven digits lie beyond the int range, and the expected toast is the generic error, not
		// the range message.
		assertNull(hesapla("12345678901"));
		assertEquals("Beklenmedik bir hata oluştu..", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void sonucDialogununDugmeleri() {
		Dialog dialog = hesapla("50");
		dialog.findViewById(R.id.btn_tekrar).performClick();
		// Here btn_tekrar closes only the dialog. The next two lines check that btn_cikis finishes
		// the activity.
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());
		hesapla("50").findViewById(R.id.btn_cikis).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void otomasyonBaglantiVarsaSayfayiAcar() {
		activity.findViewById(R.id.oto).performClick();
		// getNextStartedActivity removes the intent it returns, so the null after the network is
		// cut means no new start happened.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://obs.gumushane.edu.tr/oibs/ogrenci/login.aspx", intent.getDataString());

		baglantiyiKes();
		activity.findViewById(R.id.oto).performClick();
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals(BAGLANTI_YOK, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void hakkindaDialogu() {
		assertTrue(menudenSec(R.id.action_hakkinda));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Hakkında", shadowOf(dialog).getTitle().toString());
		assertTrue(shadowOf(dialog).getMessage().toString().startsWith("Bu uygulama Gümüşhane Üniversitesi"));
		assertFalse(shadowOf(dialog).isCancelable());
		assertEquals("Kapat", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// AlertDialog button clicks dismiss through a message posted to the main looper, so the
		// looper must run before isShowing is checked.
		ShadowLooper.idleMainLooper();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void degerlendirBaglantiVarsaMagazayiAcar() {
		assertTrue(menudenSec(R.id.action_rate));
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.example.gunothesaplama", intent.getDataString());

		baglantiyiKes();
		// The result is ignored here; only the missing intent and the toast matter.
		menudenSec(R.id.action_rate);
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals(BAGLANTI_YOK, ShadowToast.getTextOfLatestToast());
	}
}
