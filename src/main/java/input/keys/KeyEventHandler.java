/*
 * Tree node receiving key events in a pre pass and a main pass.
 */
package input.keys;

import android.view.KeyEvent;

import nodetree.TreeNode;

public interface KeyEventHandler extends TreeNode {
    boolean onPreKeyEvent(KeyEvent k);
    boolean onKeyEvent(KeyEvent k);
}
