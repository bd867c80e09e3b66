/*
 * Runs BookTasks on a TaskManager set up with init(1). A shared latch lets a task block inside
 * doWork, so a test can watch a task that has not finished or has not started. The tests cover
 * name uniqueness while a task is held, deleting a task before it starts, and refusal after
 * shutdown.
 */
package com.galvirel.cjld.bookView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The task rules that the reader's models rest on. */
public class TaskManagerTest {

    private final TaskManager manager = new TaskManager();
    /**
     * One latch holds every waiting task. tearDown counts it down before shutdown so no task keeps
     * blocking.
     */
    private final CountDownLatch release = new CountDownLatch(1);

    private class Task extends BookTask {
        final AtomicInteger runs = new AtomicInteger();
        final CountDownLatch done = new CountDownLatch(1);
        final boolean waits;

        Task(String name, boolean waits) {
            super(name);
            this.waits = waits;
        }

        @Override
        protected void doWork() {
            runs.incrementAndGet();
            try {
                // The wait is bounded at 5 s, so a test that never releases still ends.
                if (waits) release.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            // done is counted down inside doWork, before the manager's own cleanup. Removal from
            // the manager can therefore lag behind it.
            done.countDown();
        }
    }

    @Before
    public void setUp() {
        manager.init(1);
    }

    @After
    public void tearDown() {
        release.countDown();
        manager.shutdown();
    }

    @Test
    public void aNameIsTakenUntilItsTaskFinishes() throws Exception {
        Task first = new Task("chapter-1", true);
        assertTrue(manager.addTask(first));
        assertSame(first, manager.findTask("chapter-1"));
        // A second task with a held name is refused, even though it is a different object.
        assertFalse(manager.addTask(new Task("chapter-1", false)));

        release.countDown();
        assertTrue(first.done.await(5, TimeUnit.SECONDS));
        // The test polls, because findTask can still return the task just after done fires.
        waitUntilRemoved("chapter-1");
        Task again = new Task("chapter-1", false);
        assertTrue(manager.addTask(again));
        assertTrue(again.done.await(5, TimeUnit.SECONDS));
        // The refused duplicate never ran in place of the first task.
        assertEquals(1, first.runs.get());
    }

    @Test
    public void aDeletedTaskThatHasNotStartedNeverRuns() throws Exception {
        Task blocker = new Task("blocker", true);
        Task queued = new Task("queued", false);
        manager.addTask(blocker);
        manager.addTask(queued);
        manager.delTask("queued");
        assertNull(manager.findTask("queued"));

        release.countDown();
        assertTrue(blocker.done.await(5, TimeUnit.SECONDS));
        // The test treats the finishing of "after", added behind the blocker, as the point by
        // which "queued" would have run if it were still queued.
        Task after = new Task("after", false);
        manager.addTask(after);
        assertTrue(after.done.await(5, TimeUnit.SECONDS));
        assertEquals(0, queued.runs.get());
    }

    @Test
    public void afterShutdownNothingIsAccepted() {
        manager.shutdown();
        assertFalse(manager.addTask(new Task("late", false)));
    }

    private void waitUntilRemoved(String name) throws InterruptedException {
        // Polls at most 500 × 10 ms, which is about 5 s.
        for (int i = 0; i < 500 && manager.findTask(name) != null; i++) Thread.sleep(10);
        assertNull(manager.findTask(name));
    }
}
