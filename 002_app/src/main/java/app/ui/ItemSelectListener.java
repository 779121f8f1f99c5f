/*
 * Receives the playbook item a user picked; ItemClickListener6 never reports locked items.
 */
package app.ui;

public interface ItemSelectListener {
    void onItemSelected(PlaybookItem item);
}
