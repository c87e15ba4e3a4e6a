(defun largest (values)
  (let ((best (car values)))
    (dolist (value (cdr values) best)
      (when (> value best)
        (setq best value)))))

(print (largest '(3 1 2)))
