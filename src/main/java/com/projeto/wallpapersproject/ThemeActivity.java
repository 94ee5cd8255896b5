/*
 * Shows one picture from MainActivity.link and lets the user make it the wallpaper. The index
 * arrives as the string extra PATH_PICTURE, Picasso loads that URL into imagem, and the click
 * hands the displayed bitmap to WallpaperManager.
 */
package com.projeto.wallpapersproject;

import android.app.WallpaperManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.IOException;

public class ThemeActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme);
        ImageView imagem = findViewById(R.id.imagem);
        Button definir = findViewById(R.id.definir);
        // A missing or non-numeric extra throws NumberFormatException here; an index outside link
        // throws when the array is read below.
        int posicao = Integer.parseInt(getIntent().getStringExtra("PATH_PICTURE"));
        // O botão só é habilitado depois que a imagem aparece
        Picasso.get().load(MainActivity.link[posicao]).into(imagem, new Callback.EmptyCallback() {
            @Override
            public void onSuccess() {
                definir.setEnabled(true);
            }
        });
        definir.setOnClickListener(v -> {
            try {
                // The cast holds because the button is enabled only after Picasso has set its
                // drawable, which extends BitmapDrawable.
                WallpaperManager.getInstance(this).setBitmap(((BitmapDrawable) imagem.getDrawable()).getBitmap());
            } catch (IOException e) {
                // The failure is only logged; the user sees nothing.
                Log.e("ThemeActivity", "Falha ao definir o papel de parede", e);
            }
        });
    }
}
