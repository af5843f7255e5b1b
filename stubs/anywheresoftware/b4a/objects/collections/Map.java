// Stand-in for the runtime's Map: a wrapped java.util.LinkedHashMap.
package anywheresoftware.b4a.objects.collections;

import java.util.LinkedHashMap;

import anywheresoftware.b4a.AbsObjectWrapper;

public class Map extends AbsObjectWrapper<java.util.Map<Object, Object>> {
	public void Initialize() {
		setObject(new LinkedHashMap<Object, Object>());
	}

	public Object Put(Object key, Object value) {
		return getObject().put(key, value);
	}

	public Object GetDefault(Object key, Object defaultValue) {
		Object value = getObject().get(key);
		return value == null ? defaultValue : value;
	}
}
