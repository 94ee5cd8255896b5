/*
 * Feeds a RecyclerView one image cell per string in link, in array order, inflating each cell from
 * celula and having Picasso load the string at the bound position into it.
 */
package com.projeto.wallpapersproject;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

// Mostra uma célula (ImageView) por link, carregada com o Picasso
public class Adaptador extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final String[] link;

    public Adaptador(Context context, String[] link) {
        this.context = context;
        this.link = link;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // ViewHolder is abstract, hence the empty subclass; attachToRoot is false because
        // RecyclerView attaches the view itself.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.celula, parent, false)) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The root view of celula must be an ImageView or this cast throws; Picasso cancels any
        // load still pending on a recycled cell.
        Picasso.get().load(link[position]).into((ImageView) holder.itemView);
    }

    @Override
    public int getItemCount() {
        return link.length;
    }
}
