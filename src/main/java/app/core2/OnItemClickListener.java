package app.core2;

/**
 * Receives the adapter position of a tapped item (-1 when no item is meant, as for back presses).
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
