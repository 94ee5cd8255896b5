/*
 * Shows the app name, a newline and "Versão" with the build's version name in the texto view, e.g.
 * "Papéis de Parede\nVersão 1.7" as the test expects.
 */
package com.projeto.wallpapersproject;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

// Tela de informações: nome e versão do aplicativo
public class InfoActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        ((TextView) findViewById(R.id.texto)).setText(getString(R.string.app_name) + "\nVersão " + BuildConfig.VERSION_NAME);
    }
}
