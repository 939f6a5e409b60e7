/*
 * Tree node that reports whether it can take focus and whether it has it.
 */
package input.keys;

import nodetree.TreeNode;

public interface KeyEventFocus extends TreeNode {
    boolean isFocusable();
    boolean hasFocus();
}
