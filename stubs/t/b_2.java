// Stand-in for Compose foundation's MutatePriority.
package t;

public enum b_2 {
    Default,
    UserInput,
    PreventUserInput
}
