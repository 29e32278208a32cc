// Stand-in: the list library's child click listener, by the app's name.
package unnamed;

public interface OnItemChildClickListener extends com.chad.library.adapter.base.listener.OnItemChildClickListener {
}
