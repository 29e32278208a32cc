// Stand-in: the list library's child click listener under the name the app uses.
package unnamed;

public interface OnItemChildClickListener extends com.chad.library.adapter.base.listener.OnItemChildClickListener {
}
