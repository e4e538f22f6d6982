// Stand-in for kotlin.reflect.KProperty under the name the code imports (only dead reads used it).
package reflection;

public interface KProperty<V> extends kotlin.reflect.KProperty<V> {
}
