/*
 * Walks every nested class of R by reflection. For each field whose id the app's resources
 * resolve, it checks that the name after the package prefix equals type/field, with dots turned
 * into the underscores R field names use. Ids the resources do not know are skipped. The final
 * count ensures that more than the id class's own fields were actually compared.
 */
package com.eldatro.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

/** Every R id that res/ defines names the same resource in the apk that aapt built. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RClassMatchesApkTest {

	@Test
	public void everyDefinedIdMatchesItsName() throws Exception {
		Resources res = RuntimeEnvironment.getApplication().getResources();
		int checked = 0;
		for (Class<?> type : R.class.getDeclaredClasses()) {
			for (Field field : type.getFields()) {
				int id = field.getInt(null);
				String name;
				try {
					name = res.getResourceName(id);
				} catch (Resources.NotFoundException notInRes) {
					continue;
				}
				assertEquals(type.getSimpleName() + "." + field.getName(),
						type.getSimpleName() + "/" + field.getName(), name.substring(name.indexOf(':') + 1).replace('.', '_'));
				checked++;
			}
		}
		assertTrue(checked > R.id.class.getFields().length);
	}
}
