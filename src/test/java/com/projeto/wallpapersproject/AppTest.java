/*
 * Robolectric tests that drive the app's activities with no network. Picasso is made to fabricate
 * images locally, so image widths prove which link a view loaded, and largura pumps the main
 * looper until a load lands. The tests cover launch and the one-time ad setup, the grid and its
 * tap, applying a wallpaper, and the options menu.
 */
package com.projeto.wallpapersproject;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.*;

import android.app.WallpaperManager;
import android.content.*;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.*;
import android.view.*;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Context context = RuntimeEnvironment.getApplication();

    // Sem rede: ".../N.png" vira uma imagem de largura N
    @Before
    public void servirImagens() {
        // Picasso.get() returns this stored field, so the app code uses the fake. Setting it
        // before each test gives every test a fresh instance.
        setStaticField(Picasso.class, "singleton", new Picasso.Builder(context).addRequestHandler(new RequestHandler() {
            public boolean canHandleRequest(Request data) {
                return true;
            }

            public Result load(Request data, int networkPolicy) {
                // For example, ".../17.png" gives 17. A last segment that is not a number throws,
                // and the load fails.
                int n = Integer.parseInt(data.uri.getLastPathSegment().replace(".png", ""));
                return new Result(Bitmap.createBitmap(n, 1, Bitmap.Config.ARGB_8888), Picasso.LoadedFrom.NETWORK);
            }
        }).build());
    }

    /**
     * Picasso decodes on a background thread and posts delivery to the paused main looper. Each
     * round sleeps so the worker can finish, then runs up to 100 ms of queued main-thread work.
     * Afterwards the view must hold a BitmapDrawable or the casts throw.
     */
    private static int largura(View imagem) throws Exception {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return ((BitmapDrawable) ((ImageView) imagem).getDrawable()).getBitmap().getWidth();
    }

    private MainActivity iniciar() {
        Intent inicio = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), inicio.getComponent().getClassName());
        // setup drives the activity through create, start and resume, so it is visible.
        return Robolectric.buildActivity(MainActivity.class, inicio).setup().get();
    }

    @Test
    public void iniciaComBarraPermissaoEAnunciosUmaVez() {
        MainActivity activity = iniciar();
        assertNotNull(activity.getSupportActionBar());
        assertEquals("android.permission.WRITE_EXTERNAL_STORAGE",
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        Object anuncio = getField(activity, "mInterstitialAd");
        assertNotNull(anuncio);
        // A second call to the initializer must keep the same ad object, so the ad is loaded only
        // once.
        callInstanceMethod(activity, "initializeMobileAdsSdk");
        assertSame(anuncio, getField(activity, "mInterstitialAd"));
    }

    @Test
    public void gradeMostraCadaLinkEToqueAbreThemeActivity() throws Exception {
        MainActivity activity = iniciar();
        RecyclerView grade = activity.findViewById(R.id.recyclerView);
        assertEquals(30, grade.getAdapter().getItemCount());
        // Cell 0 must show a 1-pixel-wide image and cell 4 a 5-pixel one, per the fake naming.
        assertEquals(1, largura(grade.getChildAt(0)));
        assertEquals(5, largura(grade.getChildAt(4)));
        // Cells 0 and 3 must share a left edge, so cell 3 wraps to a new row.
        assertEquals(grade.getChildAt(0).getLeft(), grade.getChildAt(3).getLeft());
        float x = grade.getChildAt(4).getLeft() + 10, y = grade.getChildAt(4).getTop() + 10;
        grade.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // An up 50 ms after the down, at the same spot, is a short tap rather than a long press,
        // so onSingleTapUp fires.
        grade.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        Intent aberta = shadowOf(activity).getNextStartedActivity();
        assertEquals(ThemeActivity.class.getName(), aberta.getComponent().getClassName());
        // The position travels as the string "4", which ThemeActivity parses.
        assertEquals("4", aberta.getStringExtra("PATH_PICTURE"));
    }

    @Test
    public void themeActivityMostraEDefinePapelDeParede() throws Exception {
        // Index 29 is the last of the 30 links; its fake image is 30 pixels wide.
        Intent intent = new Intent(context, ThemeActivity.class).putExtra("PATH_PICTURE", "29");
        ThemeActivity activity = Robolectric.buildActivity(ThemeActivity.class, intent).setup().get();
        View definir = activity.findViewById(R.id.definir);
        // The button is still disabled because Picasso's delivery has not yet run on the main
        // looper.
        assertFalse(definir.isEnabled());
        assertEquals(30, largura(activity.findViewById(R.id.imagem)));
        definir.performClick();
        // The shadow WallpaperManager records the bitmap that setBitmap received. A width of 30
        // proves the displayed image was applied.
        assertEquals(30, shadowOf(WallpaperManager.getInstance(context)).getBitmap(WallpaperManager.FLAG_SYSTEM).getWidth());
    }

    @Test
    public void menuAbreInfoAvalieEOutroApp() {
        MainActivity activity = iniciar();
        shadowOf(activity).clickMenuItem(R.id.info);
        Intent info = shadowOf(activity).getNextStartedActivity();
        TextView texto = Robolectric.buildActivity(InfoActivity.class, info).setup().get().findViewById(R.id.texto);
        assertEquals("Papéis de Parede\nVersão 1.7", texto.getText().toString());
        shadowOf(activity).clickMenuItem(R.id.avalie);
        Intent avalie = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, avalie.getAction());
        assertEquals("market://details?id=com.projeto.wallpapersproject", avalie.getDataString());
        shadowOf(activity).clickMenuItem(R.id.aplicativo3);
        assertEquals(context.getString(R.string.app3), shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
