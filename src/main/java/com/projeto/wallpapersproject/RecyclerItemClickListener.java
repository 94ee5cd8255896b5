/*
 * Reports a single tap on a RecyclerView cell as onItemClick with the cell and its adapter
 * position. Every touch the RecyclerView receives first passes through onInterceptTouchEvent,
 * which finds the child under the finger and feeds the event to a GestureDetector; the listener
 * runs only when the detector says a tap just ended.
 */
package com.projeto.wallpapersproject;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

// Transforma um toque numa célula em onItemClick
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemClick(AdapterView<?> parent, View view, int position, long id);

        void onLongItemClick(View view, int position);
    }

    private final OnItemClickListener listener;
    private final GestureDetector detector;

    public RecyclerItemClickListener(Context context, RecyclerView recyclerView, OnItemClickListener listener) {
        this.listener = listener;
        // Because onSingleTapUp returns true, detector.onTouchEvent returns true for the ACTION_UP
        // that ends a short tap. Down, move, scroll and long-press events give false.
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
        View filho = view.findChildViewUnder(e.getX(), e.getY());
        if (filho != null && detector.onTouchEvent(e)) {
            // The position is RecyclerView.NO_POSITION (-1) if the child is being removed.
            listener.onItemClick(filho, view.getChildAdapterPosition(filho));
            // Returning true takes over the gesture, so the cell itself gets ACTION_CANCEL instead
            // of this event.
            return true;
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
