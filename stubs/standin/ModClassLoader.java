// Stand-in for Fabric Loader: a system class loader that applies the mods' mixins.
package standin;

import com.google.gson.JsonParser;

import java.io.*;
import java.util.*;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public class ModClassLoader extends ClassLoader {
	private static IMixinTransformer transformer;

	public ModClassLoader(ClassLoader parent) {
		super(parent);
	}

	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		if (!name.startsWith("net.minecraft.") && !name.startsWith("cl.maxi.")) {
			return super.loadClass(name, resolve);
		}
		Class<?> loaded = this.findLoadedClass(name);
		if (loaded != null) {
			return loaded;
		}
		try {
			if (transformer == null) {
				this.startMixin();
			}
			byte[] bytes = transformer.transformClassBytes(name, name, new ClassReader(name).b);
			return this.defineClass(name, bytes, 0, bytes.length);
		} catch (IOException | ReflectiveOperationException e) {
			throw new ClassNotFoundException(name, e);
		}
	}

	private void startMixin() throws IOException, ReflectiveOperationException {
		MixinBootstrap.init();
		// Fixed to the client, whereas Fabric Loader sets the side it is running on.
		MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
		for (var mod : Collections.list(this.getParent().getResources("fabric.mod.json"))) {
			try (var reader = new InputStreamReader(mod.openStream())) {
				// Reads only string entries; Fabric Loader also accepts objects that give a config
				// file and an environment.
				for (var config : new JsonParser().parse(reader).getAsJsonObject().getAsJsonArray("mixins")) {
					Mixins.addConfiguration(config.getAsString());
				}
			}
		}
		var gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
		gotoPhase.setAccessible(true);
		gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
		gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
	}

	public static class Service extends MixinServiceAbstract implements IClassBytecodeProvider {
		public void offer(IMixinInternal internal) {
			if (internal instanceof IMixinTransformerFactory factory) {
				transformer = factory.createTransformer();
			}
		}

		public String getName() { return "Stand-in"; }

		public boolean isValid() { return true; }

		public IClassProvider getClassProvider() { return null; }

		public IClassBytecodeProvider getBytecodeProvider() { return this; }

		public ITransformerProvider getTransformerProvider() { return null; }

		public IClassTracker getClassTracker() { return null; }

		public IMixinAuditTrail getAuditTrail() { return null; }

		public List<String> getPlatformAgents() { return List.of(); }

		public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(this.getName()); }

		public InputStream getResourceAsStream(String name) { return ClassLoader.getSystemResourceAsStream(name); }

		public ClassNode getClassNode(String name) throws IOException { return this.getClassNode(name, true, 0); }

		public ClassNode getClassNode(String name, boolean transform) throws IOException { return this.getClassNode(name, transform, 0); }

		public ClassNode getClassNode(String name, boolean transform, int readerFlags) throws IOException {
			ClassNode node = new ClassNode();
			new ClassReader(name).accept(node, readerFlags);
			return node;
		}
	}

	public static class Properties extends HashMap<IPropertyKey, Object> implements IGlobalPropertyService {
		public IPropertyKey resolveKey(String name) { return new IPropertyKey() { }; }

		public <T> T getProperty(IPropertyKey key) { return (T) this.get(key); }

		public void setProperty(IPropertyKey key, Object value) { this.put(key, value); }

		public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) this.getOrDefault(key, defaultValue); }

		public String getPropertyString(IPropertyKey key, String defaultValue) { return String.valueOf(this.getOrDefault(key, defaultValue)); }
	}
}
