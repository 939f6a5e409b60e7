// Stand-in for Compose UI's DelegatableNode (Compose is not on the class path): a node of the
// modifier tree. The key-event nodes implement it; nothing here calls into it.
package nodetree;

public interface TreeNode {
}
