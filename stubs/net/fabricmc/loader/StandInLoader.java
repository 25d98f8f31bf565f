// Fabric Loader stand-in: a java agent that weaves the mods' mixins with the real Mixin library.
package net.fabricmc.loader;

import com.google.gson.*;
import java.io.*;
import java.lang.instrument.*;
import java.lang.reflect.Method;
import java.net.URL;
import java.security.ProtectionDomain;
import java.util.*;
import net.fabricmc.api.*;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public final class StandInLoader extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider, IGlobalPropertyService {
	private static IMixinTransformer transformer;
	private final Map<IPropertyKey, Object> properties = new HashMap<>();

	public static void premain(String args, Instrumentation instrumentation) throws Exception {
		MixinBootstrap.init();
		for (JsonObject mod : mods()) {
			// Reads each mixins entry as a plain config name; Fabric Loader also accepts objects
			// that name a config and an environment.
			mod.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
		}
		MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
		Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
		gotoPhase.setAccessible(true);
		gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
		gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
		instrumentation.addTransformer(new ClassFileTransformer() {
			public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
				// All classes: Mixin also makes the mixins' synthetic inner classes public.
				if (name == null || loader == null) {
					return null;
				}
				String className = name.replace('/', '.');
				try {
					return transformer.transformClassBytes(className, className, bytes);
				} catch (Throwable e) { // which the JVM would drop, loading the class unwoven
					e.printStackTrace();
					Runtime.getRuntime().halt(1);
					return null;
				}
			}
		});
	}

	public static void startMods() throws Exception {
		List<JsonObject> mods = mods();
		// Both sets always run, main first; Fabric Loader runs client entrypoints only on the
		// physical client.
		for (String entrypoint : List.of("main", "client")) {
			for (JsonObject mod : mods) {
				for (JsonElement name : mod.getAsJsonObject("entrypoints").getAsJsonArray(entrypoint)) {
					// Each entrypoint is built by its public no-argument constructor; Fabric
					// Loader also accepts objects with an adapter and value, and Class::member
					// references.
					Object initializer = Class.forName(name.getAsString()).getConstructor().newInstance();
					if (initializer instanceof ModInitializer main) {
						main.onInitialize();
					} else {
						((ClientModInitializer) initializer).onInitializeClient();
					}
				}
			}
		}
	}

	private static List<JsonObject> mods() throws IOException {
		List<JsonObject> mods = new ArrayList<>();
		for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
			try (Reader reader = new InputStreamReader(url.openStream(), "UTF-8")) {
				mods.add(new JsonParser().parse(reader).getAsJsonObject());
			}
		}
		return mods;
	}

	public void offer(IMixinInternal internal) {
		if (internal instanceof IMixinTransformerFactory factory) {
			transformer = factory.createTransformer();
		}
		super.offer(internal);
	}

	public String getName() { return "StandInLoader"; }
	public boolean isValid() { return true; }
	public IClassProvider getClassProvider() { return this; }
	public IClassBytecodeProvider getBytecodeProvider() { return this; }
	public ITransformerProvider getTransformerProvider() { return null; }
	public IClassTracker getClassTracker() { return null; }
	public IMixinAuditTrail getAuditTrail() { return null; }
	public Collection<String> getPlatformAgents() { return List.of(); }
	public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(this.getName()); }
	public InputStream getResourceAsStream(String name) { return ClassLoader.getSystemResourceAsStream(name); }
	public URL[] getClassPath() { return new URL[0]; }
	public Class<?> findClass(String name) throws ClassNotFoundException { return this.findClass(name, true); }
	public Class<?> findClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, ClassLoader.getSystemClassLoader()); }
	public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException { return this.findClass(name, init); }
	public ClassNode getClassNode(String name) throws IOException { return this.getClassNode(name, true, 0); }
	public ClassNode getClassNode(String name, boolean transform) throws IOException { return this.getClassNode(name, transform, 0); }

	public ClassNode getClassNode(String name, boolean transform, int flags) throws IOException {
		ClassNode node = new ClassNode();
		new ClassReader(name).accept(node, flags);
		return node;
	}

	public IPropertyKey resolveKey(String name) { return new Key(name); }
	public <T> T getProperty(IPropertyKey key) { return this.getProperty(key, null); }
	public void setProperty(IPropertyKey key, Object value) { this.properties.put(key, value); }
	@SuppressWarnings("unchecked")
	public <T> T getProperty(IPropertyKey key, T fallback) { return (T) this.properties.getOrDefault(key, fallback); }
	public String getPropertyString(IPropertyKey key, String fallback) { return this.getProperty(key, fallback); }

	private record Key(String name) implements IPropertyKey {
	}
}
