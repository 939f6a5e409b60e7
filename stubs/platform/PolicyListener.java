// Stand-in for the pinning library's policy listener type (kept under a minified package):
// PinningPolicy returns it; nothing calls into it.
package platform;

public interface PolicyListener {
}
