/*
 * Four task priority levels, listed from lowest to most urgent.
 */
package zb.com.randao.www.zhebao.thread;

public enum  Priority {
    LOW, MEDIUM, HIGH, IMMEDIATE
}
