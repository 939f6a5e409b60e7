// Stand-in for Compose UI's Modifier (Compose is not on the class path): only the base class of
// modifier nodes that the key-event node extends.
package modifier;

public interface Modifier {
    abstract class Node implements nodetree.TreeNode {
    }
}
