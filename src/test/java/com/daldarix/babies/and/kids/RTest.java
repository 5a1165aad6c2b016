/*
 * Reflectively checks the resource ids in R's nested classes. The first test requires that every
 * id outside styleable has top byte 0x7f, that each class uses one type byte no other class uses,
 * and that no id repeats within a class. The second test requires that each styleable int array is
 * fully indexed by int fields named ARRAY_ATTR, each selecting R.attr.ATTR's id.
 */
package com.daldarix.babies.and.kids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {

    @Test
    public void eachIdHoldsThePackageAndTheOneTypeOfItsClass() throws Exception {
        Map<Integer, String> classOfType = new HashMap<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            if (type == R.styleable.class) {
                continue;
            }
            // Set from the first field only, so a class with no fields never claims a type byte.
            Integer typeByte = null;
            Set<Integer> ids = new HashSet<>();
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                String where = type.getSimpleName() + "." + field.getName();
                assertEquals(where, 0x7f, id >>> 24);
                if (typeByte == null) {
                    // Bits 16 to 23, so 0x7f020003 gives 0x02; put must return null, meaning no
                    // earlier class claimed this byte.
                    typeByte = (id >>> 16) & 0xff;
                    assertNull(where + " shares its type byte", classOfType.put(typeByte, type.getSimpleName()));
                }
                assertEquals(where, (int) typeByte, (id >>> 16) & 0xff);
                assertTrue(where + " shares its id", ids.add(id));
            }
        }
    }

    @Test
    public void eachStyleableIndexSelectsTheAttrOfItsName() throws Exception {
        for (Field set : R.styleable.class.getFields()) {
            // Skips the int index fields, which the inner loop finds by prefix.
            if (set.getType() != int[].class) {
                continue;
            }
            int[] attrs = (int[]) set.get(null);
            Set<Integer> indices = new HashSet<>();
            String prefix = set.getName() + "_";
            for (Field index : R.styleable.class.getFields()) {
                if (index.getType() == int.class && index.getName().startsWith(prefix)) {
                    String attr = index.getName().substring(prefix.length());
                    int i = index.getInt(null);
                    assertEquals(index.getName(), R.attr.class.getField(attr).getInt(null), attrs[i]);
                    assertTrue(index.getName() + " repeats an index", indices.add(i));
                }
            }
            // Indices are distinct and within attrs, so equal counts mean every slot has a named
            // index.
            assertEquals(set.getName() + " has an attr with no index", attrs.length, indices.size());
        }
    }
}
