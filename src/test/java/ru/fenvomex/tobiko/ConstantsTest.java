/*
 * Checks by reflection that the generated BuildConfig and R classes agree on package and build
 * type, and that resource ids keep their packed layout.
 */
package ru.fenvomex.tobiko;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class ConstantsTest {

    @Test
    public void buildConfigNamesItsPackageAndBuildType() {
        assertEquals(BuildConfig.class.getPackageName(), BuildConfig.APPLICATION_ID);
        assertEquals(R.class.getPackageName(), BuildConfig.APPLICATION_ID);
        assertEquals(!"release".equals(BuildConfig.BUILD_TYPE), BuildConfig.DEBUG);
    }

    @Test
    public void resourceIdsCarryTheirTypeByteAndAreUnique() throws Exception {
        Set<Integer> types = new HashSet<>(), ids = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Integer typeByte = null;
            for (Field f : type.getDeclaredFields()) {
                // The field is static, so no instance is needed; an id like 0x7f040001 gives top
                // byte 0x7f and type byte 0x04.
                int id = f.getInt(null);
                assertEquals(f.getName(), 0x7f, id >>> 24);
                // The first field's type byte binds the rest of its class.
                if (typeByte == null) typeByte = id >>> 16 & 0xff;
                assertEquals(f.getName(), (int) typeByte, id >>> 16 & 0xff);
                assertTrue(f.getName(), ids.add(id));
            }
            assertTrue(type.getName(), types.add(typeByte));
        }
        // R must hold exactly six distinct type bytes.
        assertEquals(6, types.size());
    }
}
