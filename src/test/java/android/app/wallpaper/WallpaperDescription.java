package android.app.wallpaper;

// Android 16 class that Robolectric 4.18.1's wallpaper shadow names; SDK 35 lacks it.
public class WallpaperDescription {
}
