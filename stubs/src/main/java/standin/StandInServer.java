// Stand-in host for the Bukkit 1.8.8 server and the BungeeCord proxy, enough for LobbyFriends to run; not the real server.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Item;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/** The server, its plugin manager, scheduler and messenger; reads one action a line (see handle). */
public class StandInServer implements Server, PluginManager, BukkitScheduler, Messenger {
    /** Every printed line, in order (also written to System.out). */
    public final List<String> out = Collections.synchronizedList(new ArrayList<String>());
    /** Sleep 50 ms per tick in `wait` (the console); tests leave it false. */
    public boolean realTime;
    public boolean stopped;
    public JavaPlugin plugin;
    private final Map<String, StandInPlayer> players = new LinkedHashMap<>();
    private final Map<String, PluginCommand> commands = new LinkedHashMap<>();
    private final List<Object[]> handlers = new ArrayList<>();
    private final Set<String> channels = new HashSet<>();
    private final Map<Integer, long[]> due = new ConcurrentSkipListMap<>();
    private final Map<Integer, Runnable> tasks = new ConcurrentSkipListMap<>();
    private int nextId = 1;
    private long currentTick;

    public StandInServer() {
        Bukkit.setServer(this);
    }

    public void print(String line) {
        out.add(line);
        System.out.println(line);
    }

    private void error(String what, Throwable t) {
        print("[error] " + what + ": " + t);
        t.printStackTrace();
    }

    public void enable(ClassLoader loader) {
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            Map<?, ?> yml = new Yaml().load(in);
            plugin = (JavaPlugin) Class.forName((String) yml.get("main"), true, loader).getDeclaredConstructor().newInstance();
            Map<?, ?> cmds = (Map<?, ?>) yml.get("commands");
            for (Object name : cmds == null ? Collections.emptySet() : cmds.keySet()) {
                commands.put(name.toString().toLowerCase(), new PluginCommand());
            }
            plugin.onEnable();
        } catch (Throwable e) {
            error("enable", e instanceof InvocationTargetException ? e.getCause() : e);
            throw new RuntimeException(e);
        }
        print("[server] " + plugin.getName() + " enabled");
    }

    public void disable() {
        try {
            plugin.onDisable();
        } catch (Throwable e) {
            error("disable", e);
        }
        tasks.clear();
        due.clear();
    }

    // Server
    public BukkitScheduler getScheduler() {
        return this;
    }

    public PluginManager getPluginManager() {
        return this;
    }

    public Messenger getMessenger() {
        return this;
    }

    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        if (size < 9 || size > 54 || size % 9 != 0) {
            throw new IllegalArgumentException("Size for custom inventory must be a multiple of 9 between 9 and 54 slots (got " + size + ")");
        }
        return new StandInInventory(title, size, InventoryType.CHEST);
    }

    public PluginCommand getPluginCommand(String name) {
        // Only command names listed in plugin.yml are found here; Bukkit's lookup also resolves
        // the aliases declared for a command.
        return commands.get(name.toLowerCase());
    }

    // PluginManager
    public void registerEvents(Listener listener, Plugin plugin) {
        // Only public methods are scanned, the plugin argument is ignored, and handlers are called
        // in registration order without regard to EventPriority or ignoreCancelled; Bukkit also
        // registers the listener's declared non-public handler methods, calls handlers by priority
        // and skips ignoreCancelled handlers once the event is cancelled.
        for (Method m : listener.getClass().getMethods()) {
            if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes().length == 1
                    && Event.class.isAssignableFrom(m.getParameterTypes()[0])) {
                m.setAccessible(true);
                handlers.add(new Object[] {listener, m});
            }
        }
    }

    public void callEvent(Event event) {
        for (Object[] h : new ArrayList<>(handlers)) {
            Method m = (Method) h[1];
            if (m.getParameterTypes()[0].isInstance(event)) {
                try {
                    m.invoke(h[0], event);
                } catch (Throwable e) {
                    error(event.getClass().getSimpleName() + " in " + h[0].getClass().getSimpleName(),
                            e instanceof InvocationTargetException ? e.getCause() : e);
                }
            }
        }
    }

    /** Calls the event; prints and returns whether it ended cancelled. */
    private boolean fire(Event event, StandInPlayer p) {
        callEvent(event);
        boolean cancelled = event instanceof Cancellable && ((Cancellable) event).isCancelled();
        if (cancelled) {
            print("[cancelled] " + p.getName() + ": " + event.getClass().getSimpleName());
        }
        return cancelled;
    }

    // BukkitScheduler
    public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
        return scheduleSyncRepeatingTask(plugin, task, delay, -1);
    }

    /**
     * The plugin argument is ignored, and tasks run only when tick is called by handle's wait or
     * by main's idle polling, not from a server heartbeat of its own.
     */
    public synchronized int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
        int id = nextId++;
        due.put(id, new long[] {currentTick + Math.max(1, delay), period < 0 ? -1 : Math.max(1, period)});
        tasks.put(id, task);
        return id;
    }

    public void cancelTask(int taskId) {
        tasks.remove(taskId);
        due.remove(taskId);
    }

    /** Advances one tick and runs the tasks that are due, in id order. */
    public void tick() {
        currentTick++;
        for (Integer id : new ArrayList<>(due.keySet())) {
            long[] d = due.get(id);
            Runnable r = tasks.get(id);
            if (d == null || r == null || d[0] > currentTick) {
                continue;
            }
            if (d[1] < 0) {
                cancelTask(id);
            } else {
                d[0] = currentTick + d[1];
            }
            try {
                r.run();
            } catch (Throwable e) {
                error("task", e);
            }
        }
    }

    // Messenger
    public void registerOutgoingPluginChannel(Plugin plugin, String channel) {
        // Any channel string is accepted and stored under the plugin's name; Bukkit's messenger
        // rejects a null or overlong channel name.
        channels.add(plugin.getName() + "\n" + channel);
    }

    public boolean isOutgoingChannelRegistered(Plugin plugin, String channel) {
        return channels.contains(plugin.getName() + "\n" + channel);
    }

    /** One action: join, cmd, click, clickown, use, drop, place, close, show, own (NAME ...), wait TICKS, stop. */
    public void handle(String line) {
        line = line.trim();
        if (line.isEmpty() || line.startsWith("#")) {
            return;
        }
        String[] a = line.split("\\s+");
        if (a.length < 2 && !a[0].equals("stop")) {
            print("[error] bad line: " + line);
            return;
        }
        try {
            if (a[0].equals("wait")) {
                for (int i = Integer.parseInt(a[1]); i > 0; i--) {
                    tick();
                    if (realTime) {
                        Thread.sleep(50);
                    }
                }
                return;
            } else if (a[0].equals("stop")) {
                disable();
                stopped = true;
                return;
            } else if (a[0].equals("join")) {
                StandInPlayer p = new StandInPlayer(this, a[1]);
                players.put(a[1], p);
                callEvent(new PlayerJoinEvent(p));
                return;
            }
            StandInPlayer p = players.get(a[1]);
            if (p == null) {
                print("[error] unknown player: " + a[1]);
                return;
            }
            String n = p.getName();
            int slot = a.length > 2 && a[2].matches("-?\\d+") ? Integer.parseInt(a[2]) : -1;
            switch (a[0]) {
                case "cmd":
                    PluginCommand c = getPluginCommand(a[2]);
                    if (c == null) {
                        p.sendMessage("Unknown command.");
                        return;
                    }
                    try {
                        c.execute(p, a[2], Arrays.copyOfRange(a, 3, a.length));
                    } catch (Throwable e) {
                        error("command " + a[2] + " in " + c.getExecutor().getClass().getSimpleName(), e);
                    }
                    break;
                case "click":
                case "clickown":
                    Inventory inv = a[0].equals("click") ? p.openMenu() : p.getInventory();
                    if (inv == null) {
                        print("[error] " + n + " has no menu open");
                        return;
                    }
                    ItemStack it = inv.getItem(slot);
                    InventoryAction act = it == null ? InventoryAction.NOTHING : InventoryAction.PICKUP_ALL;
                    if (!fire(new InventoryClickEvent(p, inv, slot, act), p) && it != null) {
                        inv.setItem(slot, null);
                        print("[taken] " + n + ": slot " + slot);
                    }
                    break;
                case "use":
                    p.getInventory().setHeldItemSlot(slot);
                    fire(new PlayerInteractEvent(p, Action.RIGHT_CLICK_AIR), p);
                    break;
                case "drop":
                    final ItemStack drop = p.getInventory().getItem(slot);
                    if (drop == null) {
                        print("[error] " + n + ": slot " + slot + " is empty");
                    } else if (!fire(new PlayerDropItemEvent(new Item() {
                        public ItemStack getItemStack() {
                            return drop;
                        }
                    }), p)) {
                        p.getInventory().setItem(slot, null);
                        print("[dropped] " + n + ": slot " + slot);
                    }
                    break;
                case "place":
                    p.getInventory().setHeldItemSlot(slot);
                    ItemStack hand = p.getItemInHand();
                    if (hand == null) {
                        print("[error] " + n + ": slot " + slot + " is empty");
                    } else if (!fire(new BlockPlaceEvent(hand), p)) {
                        ItemStack rest = null;
                        if (hand.getAmount() > 1) {
                            rest = new ItemStack(hand.getType(), hand.getAmount() - 1, hand.getDurability());
                            rest.setItemMeta(hand.hasItemMeta() ? hand.getItemMeta() : null);
                        }
                        p.getInventory().setItem(slot, rest);
                        print("[placed] " + n + ": slot " + slot);
                    }
                    break;
                case "close":
                    p.closeInventory();
                    break;
                case "show":
                    if (p.openMenu() == null) {
                        print("[show] " + n + ": (no menu)");
                    } else {
                        dump("[show] " + n + ": " + p.openMenu().getTitle(), p.openMenu());
                    }
                    break;
                case "own":
                    dump("[own] " + n, p.getInventory());
                    break;
                default:
                    print("[error] unknown action: " + line);
            }
        } catch (Exception e) {
            print("[error] " + line + ": " + e);
        }
    }

    private void dump(String header, Inventory inv) {
        print(header);
        ItemStack[] items = inv.getContents();
        for (int i = 0; i < items.length; i++) {
            ItemStack it = items[i];
            if (it != null) {
                ItemMeta m = it.getItemMeta();
                String name = m == null || m.getDisplayName() == null ? "-" : m.getDisplayName();
                String owner = m instanceof SkullMeta && ((SkullMeta) m).hasOwner() ? ((SkullMeta) m).getOwner() : "-";
                List<String> lore = m == null || m.getLore() == null ? Collections.<String>emptyList() : m.getLore();
                print("  " + i + " " + it.getType() + ":" + it.getDurability() + " x" + it.getAmount()
                        + " name=" + name + " owner=" + owner + " lore=" + lore);
            }
        }
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer();
        server.realTime = true;
        server.enable(new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, StandInServer.class.getClassLoader()));
        final BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try {
                BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
                for (String l; (l = in.readLine()) != null; ) {
                    lines.add(l);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            lines.add("stop");
        });
        reader.setDaemon(true);
        reader.start();
        while (!server.stopped) {
            String l = lines.poll(50, TimeUnit.MILLISECONDS);
            if (l == null) {
                server.tick();
            } else {
                server.handle(l);
            }
        }
        server.print("[server] stopped");
        System.exit(0);
    }
}
