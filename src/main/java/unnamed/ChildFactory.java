/*
 * Scoped node that can also produce a child scoped node for a given index.
 */
package unnamed;

public interface ChildFactory extends ScopedNode {
    ScopedNode forIndex(int i);
}
