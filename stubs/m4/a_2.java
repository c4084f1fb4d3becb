// Stand-in for androidx.work.impl.utils.taskexecutor.TaskExecutor under its R8 name m4.a_2
// (WorkManager is not served here): the copied code only passes it along and casts it to m4.b_2.
package m4;

public interface a_2 {
}
