/*
 * Produces one of several values from two stored arguments, chosen by kind, only when invoke() is
 * called. Kind 0 and the default branch delegate to WorkManager helpers, kind 1 looks up a name,
 * and kind 2 builds an enum type descriptor from an adapter's constants.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.CancelWorkRunnable;
import androidx.work.impl.utils.StatusRunnable;

import java.util.HashMap;

public final class DispatchSupplier implements Provider {
    // Selects which value invoke() produces.
    public final int kind;

    public final Object first;

    public final Object second;

    public DispatchSupplier(int kind, Object obj, Object obj2) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * The argument order is swapped: obj is stored as second and str as first, matching what
     * invoke() reads for each kind.
     */
    public DispatchSupplier(Object obj, String str, int i) {
        this.kind = i;
        this.second = obj;
        this.first = str;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                String str = (String) first;
                return CancelWorkRunnable.a((WorkManagerImpl) second, str);
            }
            case 1: {
                return ((NameLookup) second).find((String) first);
            }
            case 2: {
                EnumTypeAdapter adapter = (EnumTypeAdapter) second;
                String serialName = (String) first;
                Enum[] values = adapter.values;
                GeneratedTypeDescriptor descriptor = new EnumTypeDescriptor(serialName, values.length);
                // Each constant's slot is one past the previous addedCount, and its name, optional
                // flag and annotations are written at that slot in declaration order.
                for (Enum value : values) {
                    String name = value.name();
                    int index = descriptor.addedCount + 1;
                    descriptor.addedCount = index;
                    String[] names = descriptor.elementNames;
                    names[index] = name;
                    descriptor.elementOptional[index] = false;
                    descriptor.elementAnnotations[index] = null;
                    // Once the last element is added, build the name-to-index map.
                    if (index == descriptor.elementCount - 1) {
                        HashMap hashMap = new HashMap();
                        // Every slot of names maps to its own position; for names {RED, GREEN} the
                        // map holds RED to 0 and GREEN to 1.
                        int length = names.length;
                        for (int i = 0; i < length; i++) {
                            Integer position = i;
                            hashMap.put(names[i], position);
                        }
                        descriptor.nameIndices = hashMap;
                    }
                }
                return descriptor;
            }
            default: {
                return StatusRunnable.d((DatabaseQuery) first, (WorkDatabase) second);
            }
        }
    }
}
